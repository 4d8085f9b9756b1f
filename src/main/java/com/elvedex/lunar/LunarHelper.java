/*
 * Only the Calendar's date fields are read, so its time of day never changes the result; a
 * negative library month becomes its absolute value with the flag set to 1.
 */
package com.elvedex.lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;

public class LunarHelper {

    /**
     * 公历转农历，历法计算交给 cn.6tail:lunar
     *
     * @return {农历年, 月, 日, 是否闰月(1 是闰月)}
     */
    public static int[] calculateLunarDate(Calendar cal) {
        Lunar lunar = Solar.fromYmd(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH)).getLunar();
        // cn.6tail:lunar 以负数表示闰月
        return new int[] { lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay(), lunar.getMonth() < 0 ? 1 : 0 };
    }
}
