/*
 * Stand-in for NCalendar (com.necer, not on Maven Central): one day of the calendar: its date, lunar date, solar term and holidays.
 */
package com.necer.entity;

import org.joda.time.LocalDate;

public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar;
    public String solarTerm;
    public String solarHoliday;
    public String lunarHoliday;
}
