package com.necer.entity;

import org.joda.time.LocalDate;

/** Stand-in for NCalendar 5.x (not on Maven Central): one day with its lunar date, solar term and holidays. */
public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar;
    public String solarTerm = "";
    public String solarHoliday = "";
    public String lunarHoliday = "";
}
