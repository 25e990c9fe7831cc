package com.obraren.tools.bean;

import java.io.Serializable;

/** The air quality of the page data. */
public class WAirQualityBean implements Serializable {
    public String pm25;
    public String pm10;
    public String so2;
    public String no2;
    public String co;
    public String o3;
    public String aqiSuggestMeasures;
    public String aqi;
}
