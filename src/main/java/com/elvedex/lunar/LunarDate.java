/*
 * Asks cn.6tail:lunar for the ganzhi text of a date's year, month or day and converts it back to a
 * 0..59 index with getJiaZiIndex; the hour index is instead computed from the day index.
 */
package com.elvedex.lunar;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

/**
 * 农历文字与六十甲子序号（0 为甲子）。月份参数从 0 开始，与 java.util.Calendar 相同。
 */
public class LunarDate {

    static {
        // 载入 cn.6tail:lunar 的中文表
        I18n.init();
    }

    /**
     * {农历年, 月, 日, 闰月} 转成 "冬月初八"，闰月前加 "闰"
     */
    public static String getNormalLunarDateString(int[] lunar) {
        return (lunar[3] == 1 ? "闰" : "") + LunarUtil.MONTH[lunar[1]] + "月" + LunarUtil.DAY[lunar[2]];
    }

    private static Lunar lunar(int year, int month, int day) {
        return Solar.fromYmd(year, month + 1, day).getLunar();
    }

    /**
     * 年干支，以农历正月初一为界
     */
    public static int getCyclicalYear(int year, int month, int day) {
        return LunarUtil.getJiaZiIndex(lunar(year, month, day).getYearInGanZhi());
    }

    /**
     * 月干支，以节气为界
     */
    public static int getCyclicalMonth(int year, int month, int day) {
        return LunarUtil.getJiaZiIndex(lunar(year, month, day).getMonthInGanZhi());
    }

    public static int getCyclicalDay(int year, int month, int day) {
        return LunarUtil.getJiaZiIndex(lunar(year, month, day).getDayInGanZhi());
    }

    /**
     * 时干支：时支由小时得出（23 点起为子时），时干由日干推出
     */
    public static int getCyclicalHour(int cyclicalDay, int hour) {
        // Two hours per branch, starting at odd hours: hour 23 gives 24 / 2 % 12 = 0, and hour 12
        // gives 13 / 2 = 6.
        int zhi = (hour + 1) / 2 % 12;
        // The day stem % 5 * 2 is the stem of the first hour; a 甲子 day at hour 12 gives (0 + 6) %
        // 10 = 6, read as GAN[7].
        int gan = (cyclicalDay % 10 % 5 * 2 + zhi) % 10;
        return LunarUtil.getJiaZiIndex(LunarUtil.GAN[gan + 1] + LunarUtil.ZHI[zhi + 1]);
    }

    /**
     * 农历年的生肖
     */
    public static String getChineseZodiac(int lunarYear) {
        // floorMod keeps the slot in 0..11 even for years below 4.
        return LunarUtil.SHENGXIAO[Math.floorMod(lunarYear - 4, 12) + 1];
    }

    public static String getCyclicalString(int cyclical) {
        return LunarUtil.JIA_ZI[cyclical];
    }
}
