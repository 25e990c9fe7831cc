package com.obraren.weather.holder._15days

/** Days 1-5 of the 15-day card's list tab. */
class Weather15Frag1 : Weather15DayListFragment() {
    override fun days() = MainWeather15DayHolder.forecastFirstFive

    companion object {
        @JvmStatic
        fun newInstance() = Weather15Frag1()
    }
}
