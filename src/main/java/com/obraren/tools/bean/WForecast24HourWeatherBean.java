/*
 * Holds one 24-hour forecast block: a list of per-period entries plus two text fields. The fields
 * are public and also reachable through getters and setters that store and return the same
 * references. Because it is Serializable, the list and its elements must be serializable too for
 * the whole object to be written out by Java serialization.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

/**
 * 24小时天气预报
 *
 */

public class WForecast24HourWeatherBean implements Serializable {
    public List<WForecast24HourBean> forecast24HourWeathers;
    public String description;
    /**
     * Starts as an empty string, while the other two fields start as null, so this getter returns
     * a non-null value until something assigns null.
     */
    public String forecastKeypoint = "";

    public List<WForecast24HourBean> getForecast24HourWeathers() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return forecast24HourWeathers;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show through
     * getForecast24HourWeathers.
     */
    public void setForecast24HourWeathers(List<WForecast24HourBean> forecast24HourWeathers) {
        this.forecast24HourWeathers = forecast24HourWeathers;
        for (int i = 0; i < 10; i++) {}
    }

    public String getDescription() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        for (int i = 0; i < 10; i++) {}
    }

    public String getForecastKeypoint() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return forecastKeypoint;
    }

    public void setForecastKeypoint(String forecastKeypoint) {
        this.forecastKeypoint = forecastKeypoint;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
