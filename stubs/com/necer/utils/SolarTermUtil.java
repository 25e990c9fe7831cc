package com.necer.utils;

import com.nlf.calendar.Solar;

/** Stand-in for NCalendar 5.x (not on Maven Central): the solar term falling on a day, through lunar-java. */
public class SolarTermUtil {

    /**
     * @param year the year
     * @param monthDay the day as "MMdd"
     * @return the name of the solar term on that day, or "" when there is none
     */
    public static String getSolatName(int year, String monthDay) {
        if (monthDay == null || monthDay.length() != 4) {
            return "";
        }
        int month = Integer.parseInt(monthDay.substring(0, 2));
        int day = Integer.parseInt(monthDay.substring(2));
        return Solar.fromYmd(year, month, day).getLunar().getJieQi();
    }
}
