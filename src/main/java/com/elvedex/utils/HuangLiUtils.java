/*
 * Builds almanac display strings from 0..59 sexagenary indices using cn.6tail:lunar tables, taking
 * the stem as index % 10 and the branch as index % 12; only the mansion string needs a whole
 * Calendar. Most tables are read at position + 1, but CHONG_GAN, CHONG and JIA_ZI are read at the
 * raw value.
 */
package com.elvedex.utils;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.Calendar;

/**
 * 黄历各项，参数为六十甲子序号（0 为甲子），表取自 cn.6tail:lunar
 */
public class HuangLiUtils {

    static {
        I18n.init();
    }

    private static String zhi(int sex60) {
        return LunarUtil.ZHI[sex60 % 12 + 1];
    }

    /**
     * 冲，如 "冲马(戊午)"
     */
    public static String getChongStringFull(int sex60ofDay) {
        // For day 0: (0 + 6) % 12 + 1 = 7 picks 马, and position 0 of CHONG_GAN and of CHONG give
        // 戊午.
        return "冲" + LunarUtil.SHENGXIAO[(sex60ofDay + 6) % 12 + 1] + "("
                + LunarUtil.CHONG_GAN[sex60ofDay % 10] + LunarUtil.CHONG[sex60ofDay % 12] + ")";
    }

    /**
     * 煞，如 "煞南"
     */
    public static String getShaString(int sex60ofDay) {
        return "煞" + LunarUtil.SHA.get(zhi(sex60ofDay));
    }

    /**
     * 值日星宿，如 "箕水豹(吉)"
     */
    public static String getXiongXiuString(Calendar cal) {
        Lunar lunar = Solar.fromCalendar(cal).getLunar();
        return lunar.getXiu() + lunar.getZheng() + lunar.getAnimal() + "(" + lunar.getXiuLuck() + ")";
    }

    public static String getPengZuString(int sex60ofDay) {
        return LunarUtil.PENGZU_GAN[sex60ofDay % 10 + 1] + " " + LunarUtil.PENGZU_ZHI[sex60ofDay % 12 + 1];
    }

    /**
     * 日纳音与建除十二值星，如 "海中金 建"：日支与月支相同为建
     */
    public static String getWuXingString(int sex60ofMonth, int sex60ofDay) {
        // floorMod keeps negative gaps in range, e.g. day branch 1 and month branch 11 give 2;
        // equal branches give 0, read as ZHI_XING[1].
        int jianChu = Math.floorMod(sex60ofDay % 12 - sex60ofMonth % 12, 12);
        return LunarUtil.NAYIN.get(LunarUtil.JIA_ZI[sex60ofDay]) + " " + LunarUtil.ZHI_XING[jianChu + 1];
    }

    /**
     * 值日神与黄道/黑道，如 "金匮(黄道吉)"。青龙起于：子午月申，丑未月戌，寅申月子，卯酉月寅，辰戌月辰，巳亥月午
     */
    public static String getHuangDaoJiRiString(int sex60ofMonth, int sex60ofDay) {
        // Month branch 0 gives (0 * 2 + 8) % 12 = 8; a day with branch 0 then gives floorMod(-8,
        // 12) = 4, read as TIAN_SHEN[5].
        int qingLong = (sex60ofMonth % 12 * 2 + 8) % 12;
        String tianShen = LunarUtil.TIAN_SHEN[Math.floorMod(sex60ofDay % 12 - qingLong, 12) + 1];
        String type = LunarUtil.TIAN_SHEN_TYPE.get(tianShen);
        return tianShen + "(" + type + LunarUtil.TIAN_SHEN_TYPE_LUCK.get(type) + ")";
    }

    private static String direction(String[] positions, int sex60ofDay) {
        // All three directions depend only on the day stem.
        return LunarUtil.POSITION_DESC.get(positions[sex60ofDay % 10 + 1]);
    }

    public static String getXiShenDirection(int sex60ofDay) {
        return "喜神" + direction(LunarUtil.POSITION_XI, sex60ofDay);
    }

    public static String getCaiShenDirection(int sex60ofDay) {
        return "财神" + direction(LunarUtil.POSITION_CAI, sex60ofDay);
    }

    public static String getFuShenDirection(int sex60ofDay) {
        return "福神" + direction(LunarUtil.POSITION_FU_2, sex60ofDay);
    }
}
