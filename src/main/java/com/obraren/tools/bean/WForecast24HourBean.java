/*
 * Plain public fields for one forecast hour. Only the date, temperature and weather type have
 * getters.
 */
package com.obraren.tools.bean;

import java.io.Serializable;

/** One hour of the 24-hour forecast. */
public class WForecast24HourBean implements Serializable {
    public String date;
    /**
     * The hour's temperature is text, unlike the whole-degree ints of the 15-day range.
     */
    public String temperature;
    public String weatherType;
    public double precipitation;
    public double precipitationProbability;

    public String getDate() {
        return date;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeatherType() {
        return weatherType;
    }
}
