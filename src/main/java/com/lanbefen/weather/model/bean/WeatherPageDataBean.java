package com.lanbefen.weather.model.bean;

import java.io.Serializable;

/** The weather page data as AppCityWeatherViewModel keeps it (no member of it is read). */
public class WeatherPageDataBean implements Serializable {
}
