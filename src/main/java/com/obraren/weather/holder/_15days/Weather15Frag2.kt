package com.obraren.weather.holder._15days

/** Days 6-10 of the 15-day card's list tab. */
class Weather15Frag2 : Weather15DayListFragment() {
    override fun days() = MainWeather15DayHolder.forecastSixToTen
}
