/*
 * Mutable holder for one day's calendar values: callers fill it through the setters and the panel
 * reads them back through the getters. Each getter returns its field as stored, with no check,
 * range or conversion, so an unset number reads 0 and an unset text reads null.
 */
package com.lanbefen.weather.model.bean;

/** The calendar panel's texts for one day: its date, lunar date, week and gan-zhi. */
public class CalendarBean {
    /**
     * The year and month are plain numbers. The bean does not fix whether the month counts from
     * zero or one, so whoever fills it and whoever reads it must agree.
     */
    private int year;
    private int month;
    private String lunarMonth;
    private String lunarDay;
    private int weekOfYear;
    private String dayWeek;
    private String lunarYear;
    /**
     * The gan-zhi names are kept as given texts; nothing here derives them from the year, month or
     * day.
     */
    private String monthInGanZhi;
    private String dayInGanZhi;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getLunarMonth() {
        return lunarMonth;
    }

    public void setLunarMonth(String lunarMonth) {
        this.lunarMonth = lunarMonth;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public int getWeekOfYear() {
        return weekOfYear;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public String getDayWeek() {
        return dayWeek;
    }

    public void setDayWeek(String dayWeek) {
        this.dayWeek = dayWeek;
    }

    public String getLunarYear() {
        return lunarYear;
    }

    public void setLunarYear(String lunarYear) {
        this.lunarYear = lunarYear;
    }

    public String getMonthInGanZhi() {
        return monthInGanZhi;
    }

    public void setMonthInGanZhi(String monthInGanZhi) {
        this.monthInGanZhi = monthInGanZhi;
    }

    public String getDayInGanZhi() {
        return dayInGanZhi;
    }

    public void setDayInGanZhi(String dayInGanZhi) {
        this.dayInGanZhi = dayInGanZhi;
    }
}
