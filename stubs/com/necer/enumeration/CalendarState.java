package com.necer.enumeration;

/** Stand-in for NCalendar 5.x (not on Maven Central): the calendar shows a month or a week. */
public enum CalendarState {
    MONTH(100), WEEK(200);

    private final int value;

    CalendarState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CalendarState valueOf(int value) {
        return value == WEEK.value ? WEEK : MONTH;
    }
}
