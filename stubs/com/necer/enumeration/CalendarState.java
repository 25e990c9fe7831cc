/*
 * Stand-in for NCalendar (com.necer, not on Maven Central): the state of a calendar: month, week or stretched month.
 */
package com.necer.enumeration;

public enum CalendarState {
    WEEK(100), MONTH(101), MONTH_STRETCH(102);

    private final int value;

    CalendarState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
