/*
 * Stand-in for NCalendar (com.necer, not on Maven Central): a lunar date and the text a calendar cell draws for it.
 */
package com.necer.entity;

public class Lunar {
    public boolean isLeap;
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public String lunarMonthStr;
    public String lunarDayStr;
    /** The month name on the first day of a lunar month, else the day (初二). */
    public String lunarOnDrawStr;
}
