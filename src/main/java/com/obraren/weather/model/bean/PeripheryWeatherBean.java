/*
 * Carries one nearby city's name, its custom day and night descriptions, its day and night weather
 * types and its max and min temperatures. The two weather-type setters turn null into an empty
 * string; the other string fields keep whatever is set, null included.
 */
package com.obraren.weather.model.bean;

/** One nearby city's weather as the backend serves it (the nearby-cities card's row). */
public class PeripheryWeatherBean {
    private String cityName;
    private String dayWeatherCustomDesc;
    private String nightWeatherCustomDesc;
    /**
     * The empty defaults give a type string even when no setter is ever called.
     */
    private String dayWeatherType = "";
    private String nightWeatherType = "";
    /**
     * Both temperatures are ints that default to 0 when unset, so a real 0 cannot be told apart
     * from a missing value.
     */
    private int maxTemperature;
    private int minTemperature;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDayWeatherCustomDesc() {
        return dayWeatherCustomDesc;
    }

    public void setDayWeatherCustomDesc(String dayWeatherCustomDesc) {
        this.dayWeatherCustomDesc = dayWeatherCustomDesc;
    }

    public String getNightWeatherCustomDesc() {
        return nightWeatherCustomDesc;
    }

    public void setNightWeatherCustomDesc(String nightWeatherCustomDesc) {
        this.nightWeatherCustomDesc = nightWeatherCustomDesc;
    }

    public String getDayWeatherType() {
        return dayWeatherType;
    }

    public void setDayWeatherType(String dayWeatherType) {
        // Example: setDayWeatherType(null) stores "", so getDayWeatherType() then returns ""
        // rather than null; the night setter below works the same way.
        this.dayWeatherType = dayWeatherType == null ? "" : dayWeatherType;
    }

    public String getNightWeatherType() {
        return nightWeatherType;
    }

    public void setNightWeatherType(String nightWeatherType) {
        this.nightWeatherType = nightWeatherType == null ? "" : nightWeatherType;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(int maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public int getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(int minTemperature) {
        this.minTemperature = minTemperature;
    }
}
