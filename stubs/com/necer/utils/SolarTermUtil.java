/*
 * Stand-in for NCalendar (com.necer, not on Maven Central): the solar terms (节气), from lunar-java.
 */
package com.necer.utils;

import com.nlf.calendar.Solar;

public class SolarTermUtil {

    /** The solar term on the day given as "MMDD" in the year, or "" if none falls on it. */
    public static String getSolatName(int year, String monthDay) {
        int month = Integer.parseInt(monthDay.substring(0, 2));
        int day = Integer.parseInt(monthDay.substring(2));
        return Solar.fromYmd(year, month, day).getLunar().getJieQi();
    }
}
