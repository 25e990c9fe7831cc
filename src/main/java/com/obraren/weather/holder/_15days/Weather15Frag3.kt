package com.obraren.weather.holder._15days

/** Days 11-15 of the 15-day card's list tab. */
class Weather15Frag3 : Weather15DayListFragment() {
    override fun days() = MainWeather15DayHolder.forecastElevenToFifteen
}
