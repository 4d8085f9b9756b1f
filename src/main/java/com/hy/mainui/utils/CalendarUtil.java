/*
 * Converts between epoch milliseconds, java.util.Calendar and the calendar view library's
 * Calendar, formats dotted date titles, and answers two date questions. The library form holds a
 * one-based month. convert(Calendar) fills its lunar fields, and isBirthday relies on that for
 * lunar birthdays. Both Gregorian title overloads produce the same unpadded year.month.day shape.
 */
package com.hy.mainui.utils;

import com.haibin.calendarview.LunarCalendar;
import com.elvedex.entitys.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarUtil {
    static Logger mLogger = LoggerFactory.getLogger("CalendarUtil");

    /**
     * One static formatter shared by all calls; the pattern has no padding, so month 3 day 5 of
     * year Y formats as Y.3.5.
     */
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d");

    /**
     * 针对公历，转化日期显示 *
     */
    public static String getTitleStr(long timeMillis) {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(timeMillis);
        return sdf.format(cl.getTime());
    }

    /**
     * 针对公历，转化日期显示 *
     */
    public static String getTitleStr(com.haibin.calendarview.Calendar calendar) {
        // A null calendar yields an empty title rather than throwing.
        if (calendar == null) {
            return "";
        }
        return calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
    }

    public static Calendar convert(long timeMillis) {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(timeMillis);
        return cl;
    }

    /**
     * calendarview 与 系统 的日历转换 *
     */
    public static com.haibin.calendarview.Calendar convert(Calendar calendar) {
        com.haibin.calendarview.Calendar calendar1 = new com.haibin.calendarview.Calendar();
        calendar1.setYear(calendar.get(Calendar.YEAR));
        // 注意这里是+1
        calendar1.setMonth(calendar.get(Calendar.MONTH) + 1);
        calendar1.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        // Fills the lunar fields so that getLunarCalendar returns data. The time of day is
        // dropped, since only year, month and day are copied.
        LunarCalendar.setupLunarCalendar(calendar1);
        return calendar1;
    }

    /**
     * calendarview 与 系统 的日历转换 *
     */
    public static Calendar convert(com.haibin.calendarview.Calendar calendar) {
        Calendar sysCal = Calendar.getInstance();
        // Uses the library calendar's own millisecond value, not its separate year, month and day
        // fields.
        sysCal.setTimeInMillis(calendar.getTimeInMillis());
        return sysCal;
    }


    /**
     * 是否是今天生日 *
     */
    public static boolean isBirthday(User user, long currentTimeMillis) {
        // For Gregorian birthdays only month and day are compared, so the birth year is ignored.
        // One Calendar instance is reused, and the target fields are read before it is overwritten
        // with the birthday.
        long birthday = user.getBirthDay();
        boolean ret = false;
        Calendar calendar = Calendar.getInstance();
        if (user.isBirthGregorian()) {
            calendar.setTimeInMillis(currentTimeMillis);
            // 是否是今天生日,直接比对月日
            int targetMonth = calendar.get(Calendar.MONTH);
            int targetDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTimeInMillis(birthday);
            int birthMonth = calendar.get(Calendar.MONTH);
            int birthDay = calendar.get(Calendar.DAY_OF_MONTH);
            ret = (targetMonth == birthMonth) && (targetDay == birthDay);
        } else {
            // 农历生日,将所选日期转化为农历后,直接比对
            calendar.setTimeInMillis(currentTimeMillis);
            // Each time is turned into a library calendar with lunar fields, and then the lunar
            // month and day are compared, again ignoring the year.
            com.haibin.calendarview.Calendar lunarTarget = CalendarUtil.convert(calendar).getLunarCalendar();
            calendar.setTimeInMillis(birthday);
            com.haibin.calendarview.Calendar lunarBirthday = CalendarUtil.convert(calendar).getLunarCalendar();
            // 直接对比月，日
            ret = (lunarTarget.getMonth() == lunarBirthday.getMonth()) && (lunarTarget.getDay() == lunarBirthday.getDay());
        }
        return ret;
    }

    /**
     * 对比当天 *
     */
    public static int compareToday(Calendar targetCal) {
        Calendar calToday = Calendar.getInstance();
        // Today is pinned to 23:59:59.000. Targets earlier today or on any earlier day give a
        // negative result, and targets on later days give a positive one.
        calToday.set(Calendar.HOUR_OF_DAY, 23);
        calToday.set(Calendar.MINUTE, 59);
        calToday.set(Calendar.SECOND, 59);
        calToday.set(Calendar.MILLISECOND, 0);
        return targetCal.compareTo(calToday);
    }
}
