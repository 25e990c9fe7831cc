/*
 * Plain public fields for one forecast day, read and written directly.
 */
package com.obraren.tools.bean;

import java.io.Serializable;

/** One day of the 40-day forecast. */
public class W40SubResponseBean implements Serializable {
    public String date;
    public boolean isNOData;
    public boolean selected;
    public String sunriseTime;
    public String sunsetTime;
    public String dayWeatherType;
    public String nightWeatherType;
    /**
     * The custom descriptions start empty and both temperatures start as an empty bean, so a newly
     * built day can be read without null checks on these fields. Its avg still starts null.
     */
    public String dayWeatherCustomDesc = "";
    public String nightWeatherCustomDesc = "";
    public W40TemperatureBean dayTemperature = new W40TemperatureBean();
    public W40TemperatureBean nightTemperature = new W40TemperatureBean();

    /** The day's (or night's) average temperature. */
    public static class W40TemperatureBean implements Serializable {
        public String avg;
    }
}
