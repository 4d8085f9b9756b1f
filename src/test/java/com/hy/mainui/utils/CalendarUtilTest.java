/*
 * Tests the date helpers in CalendarUtil: title strings, conversion between java.util.Calendar and
 * the calendar-view day, lunar dates, birthday matching and comparison with today. Test days are
 * set at 10:00 local time, so a conversion that drops the time of day shows up in the result.
 */
package com.hy.mainui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvedex.entitys.User;

import java.util.Calendar;

import org.junit.Test;

public class CalendarUtilTest {

    /**
     * The month is 0-based, as java.util.Calendar expects, and clear() first zeroes seconds and
     * milliseconds so equal arguments give equal millis.
     */
    private static long millis(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day, 10, 0);
        return cal.getTimeInMillis();
    }

    @Test
    public void titlesAndConversions() {
        long day = millis(2024, Calendar.MARCH, 5);
        assertEquals("2024.3.5", CalendarUtil.getTitleStr(day));
        com.haibin.calendarview.Calendar view = CalendarUtil.convert(CalendarUtil.convert(day));
        assertEquals("2024.3.5", CalendarUtil.getTitleStr(view));
        assertEquals(2024, view.getLunarCalendar().getYear());
        assertEquals(1, view.getLunarCalendar().getMonth());
        assertEquals(25, view.getLunarCalendar().getDay());
        // Converting back gives the start of the day, which is 10:00 minus 10 * 3600 * 1000 ms.
        assertEquals(millis(2024, Calendar.MARCH, 5) - 10 * 3600 * 1000L, CalendarUtil.convert(view).getTimeInMillis());
        assertEquals("", CalendarUtil.getTitleStr((com.haibin.calendarview.Calendar) null));
    }

    @Test
    public void birthdays() {
        User gregorian = new User(millis(1990, Calendar.MARCH, 5), true);
        assertTrue(CalendarUtil.isBirthday(gregorian, millis(2024, Calendar.MARCH, 5)));
        assertFalse(CalendarUtil.isBirthday(gregorian, millis(2024, Calendar.MARCH, 6)));
        // 1990-02-20 and 2024-03-05 are both 正月廿五
        User lunar = new User(millis(1990, Calendar.FEBRUARY, 20), false);
        assertTrue(CalendarUtil.isBirthday(lunar, millis(2024, Calendar.MARCH, 5)));
        // The same Gregorian date in 2024 is a different lunar day, so a birthday matched by lunar
        // date fails here.
        assertFalse(CalendarUtil.isBirthday(lunar, millis(2024, Calendar.FEBRUARY, 20)));
    }

    @Test
    public void compareToday() {
        // Days one either side of now test the sign of compareToday without fixed dates.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(CalendarUtil.compareToday(yesterday) < 0);
        assertTrue(CalendarUtil.compareToday(tomorrow) > 0);
    }
}
