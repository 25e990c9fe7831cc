package com.obraren.weather.holder._15days

import androidx.lifecycle.Observer

/** The weather data of the app changed: the 15-day card's VIP button follows. */
class WeatherObserver2(private val holder: MainWeather15DayHolder) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        holder.refreshVipButton()
    }
}
