package com.obraren.weather.model.bean;

import java.io.Serializable;

/** A rain reminder of the weather home (no member of it is read). */
public class WeatherRainReminderBean implements Serializable {
}
