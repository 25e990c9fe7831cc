package com.lanbefen.weather.fortydays.net.bean;

import java.io.Serializable;

/** The 40-day weather report of a city, as the backend sends it (cached as JSON by AppCityWeatherViewModel). */
public class MoJiFortyDayWeatherReport implements Serializable {
}
