package com.obraren.weather.model.bean;

/** One city of the national temperature ranking (served); the user's city carries its own place in the ranking. */
public class WeatherRankBean {
    public boolean isLocationCity;
    public int locationCityNum;
    public String cityName;
    public String province;
    public int low;
    public int high;
}
