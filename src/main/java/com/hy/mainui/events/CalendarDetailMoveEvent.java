/*
 * Immutable signed day offset that MainActivity adds to its current day.
 */
package com.hy.mainui.events;

/**
 * 黄历页前后移动的天数，-1 为前一天，1 为后一天
 */
public class CalendarDetailMoveEvent {

    private final int days;

    public CalendarDetailMoveEvent(int days) {
        this.days = days;
    }

    public int getDays() {
        return days;
    }
}
