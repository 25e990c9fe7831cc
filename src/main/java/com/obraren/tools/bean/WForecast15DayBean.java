/*
 * Plain public fields for one forecast day, with getters for the date and the three temperature
 * ranges. The nested range type holds two ints.
 */
package com.obraren.tools.bean;

import java.io.Serializable;

/** One day of the 15-day forecast (page data forecast15DayWeathers). */
public class WForecast15DayBean implements Serializable {
    public String date;
    /**
     * BaseWeather15DayAdapter shows this range's max and min as the day's high and low. All three
     * ranges start null.
     */
    public WTemperatureBean temperature;
    public WTemperatureBean dayTemperature;
    public WTemperatureBean nightTemperature;
    public String dayWeatherType;
    public String nightWeatherType;
    public String dayWeatherCustomDesc;
    public String nightWeatherCustomDesc;
    public String sunriseTime;
    public String sunsetTime;
    public boolean selected;

    public String getDate() {
        return date;
    }

    public WTemperatureBean getTemperature() {
        return temperature;
    }

    public WTemperatureBean getDayTemperature() {
        return dayTemperature;
    }

    public WTemperatureBean getNightTemperature() {
        return nightTemperature;
    }

    /** A temperature range of a day, in whole degrees. */
    public static class WTemperatureBean implements Serializable {
        /**
         * Both bounds are ints that default to 0, so an unset bound reads as 0 degrees.
         */
        public int max;
        public int min;

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }
    }
}
