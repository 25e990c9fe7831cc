package com.necer.entity;

/** Stand-in for NCalendar 5.x (not on Maven Central): a lunar date (filled by unnamed.LunarCalendar). */
public class Lunar {
    public boolean isLeap;
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public String chineseEra;
    public String animals;
    public String lunarYearStr;
    public String lunarMonthStr;
    public String lunarDayStr;
    /** The label a day cell shows: the lunar day, or the month's name on its first day. */
    public String lunarOnDrawStr;
}
