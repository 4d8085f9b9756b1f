/*
 * Renders DetailItemFragment for fixed dates inside a plain BaseActivity, reads texts and tag
 * lists back from the window, and also checks the lunar helpers directly. One day's whole page is
 * pinned string by string, a day absent from the yi/ji data must show empty tag lists, YiJiData
 * keys must keep their leading zeros, a leap month must be named, and a year of daily values must
 * agree with the library's own accessors.
 */
package com.hy.mainui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hycalendar.mainui.R;

import com.elvedex.YiJiData;
import com.elvedex.common.base.BaseActivity;
import com.elvedex.lunar.LunarDate;
import com.elvedex.lunar.LunarHelper;
import com.elvedex.utils.HuangLiUtils;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailItemFragmentTest {

    private static View show(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Hour and minute are fixed at 09:00, while seconds and milliseconds keep their current
        // values.
        cal.set(year, month, day, 9, 0);
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getFragmentManager().beginTransaction()
                .add(android.R.id.content, DetailItemFragment.newIstance(cal.getTimeInMillis())).commitNow();
        return activity.findViewById(R.id.tv_date).getRootView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String tags(View page, int id) {
        ViewGroup flow = page.findViewById(id);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Tags are joined with '.', the separator of the raw yi and ji strings, so
            // expectations read like the data.
            sb.append(i == 0 ? "" : ".").append(((TextView) flow.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    // 2026-12-16 lies in a 子 month, where the key's branch part was negative before floorMod.
    @Test
    public void showsTheAlmanacOfTheDay() {
        View page = show(2026, Calendar.DECEMBER, 16);
        assertEquals("16", text(page, R.id.tv_date));
        assertEquals("农历冬月初八", text(page, R.id.tv_nongli));
        // The day is 甲子, index 0, in a 庚子 month, and that fixes the strings below.
        assertEquals("丙午马年 庚子月 甲子日 星期三", text(page, R.id.tv_ganzhi));
        assertEquals("交易.进人口.祭祀.沐浴.捕捉.入殓.除服.成服.安葬.谢土.启钻.修坟", tags(page, R.id.flowlayout_yi));
        assertEquals("斋醮.入宅.修造.动土.破土", tags(page, R.id.flowlayout_ji));
        assertEquals("冲马(戊午) 煞南", text(page, R.id.tv_chong));
        assertEquals("喜神东北", text(page, R.id.tv_dir_xi));
        assertEquals("财神东北", text(page, R.id.tv_dir_cai));
        assertEquals("福神正北", text(page, R.id.tv_dir_fu));
        // Month branch 0 starts 青龙 at branch 8; day branch 0 then gives floorMod(0 - 8, 12) = 4,
        // the fifth 天神, 金匮.
        assertEquals("金匮(黄道吉)", text(page, R.id.tv_dir_huangdao));
        // Day and month branches are both 子, so the difference 0 selects 建.
        assertEquals("海中金 建", text(page, R.id.tv_dir_wuxing));
        assertEquals("箕水豹(吉)", text(page, R.id.tv_dir_xinxiu));
        assertEquals("甲不开仓财物耗散 子不问卜自惹祸殃", text(page, R.id.tv_dir_pengzu));
    }

    @Test
    public void dayMissingFromTheDataShowsNoTags() {
        View page = show(2026, Calendar.JUNE, 1);
        // A day missing from the data must give empty flow layouts, not an exception.
        assertEquals("", tags(page, R.id.flowlayout_yi));
        assertEquals("", tags(page, R.id.flowlayout_ji));
    }

    @Test
    public void keysKeepTheirPadding() {
        YiJiData data = YiJiData.create();
        // Keys match as exact strings: "0110" and "1100" differ only in where the zeros sit, and
        // "110" finds nothing.
        assertEquals("祈福.斋醮.出行.订盟.纳采.入殓.移柩.破土.安葬.立碑.结网", data.query("0110").getYi());
        assertEquals("祭祀.沐浴.捕捉.栽种", data.query("1100").getYi());
        assertNull(data.query("110"));
    }

    @Test
    public void leapMonthIsNamed() {
        Calendar cal = Calendar.getInstance();
        cal.set(2025, Calendar.JULY, 31);
        // The library reports this leap sixth month as negative; calculateLunarDate turns it into
        // 6 with flag 1, hence the 闰 prefix.
        assertEquals("闰六月初七", LunarDate.getNormalLunarDateString(LunarHelper.calculateLunarDate(cal)));
    }

    // Every day of a year, across all months and solar terms, against cn.6tail:lunar's own accessors.
    @Test
    public void almanacRulesAgreeWithTheLunarLibrary() {
        Calendar cal = Calendar.getInstance();
        cal.set(2026, Calendar.JANUARY, 1, 12, 0);
        // 365 consecutive days from the first of January cross every month and solar-term boundary
        // of that year.
        for (int i = 0; i < 365; i++, cal.add(Calendar.DAY_OF_MONTH, 1)) {
            int y = cal.get(Calendar.YEAR), m = cal.get(Calendar.MONTH), d = cal.get(Calendar.DAY_OF_MONTH);
            // Both calendars sit at 12:00, so getCyclicalHour(day, 12) is checked against the
            // library's hour pillar at that same time.
            Lunar lunar = Solar.fromYmdHms(y, m + 1, d, 12, 0, 0).getLunar();
            int month = LunarDate.getCyclicalMonth(y, m, d);
            int day = LunarDate.getCyclicalDay(y, m, d);
            String at = y + "-" + (m + 1) + "-" + d;
            assertEquals(at, lunar.getYearInGanZhi(), LunarDate.getCyclicalString(LunarDate.getCyclicalYear(y, m, d)));
            assertEquals(at, lunar.getMonthInGanZhi(), LunarDate.getCyclicalString(month));
            assertEquals(at, lunar.getDayInGanZhi(), LunarDate.getCyclicalString(day));
            // The animal comes from the lunar year, so days before the lunar new year keep the
            // previous year's animal.
            assertEquals(at, lunar.getYearShengXiao(), LunarDate.getChineseZodiac(LunarHelper.calculateLunarDate(cal)[0]));
            // The regex cuts the library's description after its first ')' so it matches
            // getChongStringFull's form.
            assertEquals(at, "冲" + lunar.getDayChongShengXiao() + lunar.getDayChongDesc().replaceAll("\\).*", ")"),
                    HuangLiUtils.getChongStringFull(day));
            assertEquals(at, "煞" + lunar.getDaySha(), HuangLiUtils.getShaString(day));
            assertEquals(at, lunar.getPengZuGan() + " " + lunar.getPengZuZhi(), HuangLiUtils.getPengZuString(day));
            assertEquals(at, lunar.getDayNaYin() + " " + lunar.getZhiXing(), HuangLiUtils.getWuXingString(month, day));
            assertEquals(at, lunar.getDayTianShen() + "(" + lunar.getDayTianShenType() + lunar.getDayTianShenLuck() + ")",
                    HuangLiUtils.getHuangDaoJiRiString(month, day));
            assertEquals(at, "喜神" + lunar.getDayPositionXiDesc(), HuangLiUtils.getXiShenDirection(day));
            assertEquals(at, "财神" + lunar.getDayPositionCaiDesc(), HuangLiUtils.getCaiShenDirection(day));
            assertEquals(at, "福神" + lunar.getDayPositionFuDesc(), HuangLiUtils.getFuShenDirection(day));
            assertEquals(at, lunar.getTimeInGanZhi(), LunarDate.getCyclicalString(LunarDate.getCyclicalHour(day, 12)));
        }
    }
}
