/*
 * Stand-in for CalendarView's LunarCalendar (not served here): the lunar date is computed by
 * cn.6tail:lunar.
 */
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class LunarCalendar {

    /** Sets the lunar year, month (a leap month keeps its number) and day of the calendar's day. */
    public static void setupLunarCalendar(Calendar calendar) {
        Lunar lunar = Solar.fromYmd(calendar.getYear(), calendar.getMonth(), calendar.getDay()).getLunar();
        Calendar lunarCalendar = new Calendar();
        lunarCalendar.setYear(lunar.getYear());
        lunarCalendar.setMonth(Math.abs(lunar.getMonth()));
        lunarCalendar.setDay(lunar.getDay());
        calendar.lunarCalendar = lunarCalendar;
    }
}
