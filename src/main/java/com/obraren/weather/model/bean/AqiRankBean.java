package com.obraren.weather.model.bean;

/** One city of the national air-quality ranking (served); the user's city carries its own place in the ranking. */
public class AqiRankBean {
    public boolean isLocationCity;
    public int locationCityNum;
    public String city;
    public String prov;
    public int aqi;
}
