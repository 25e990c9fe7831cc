package com.obraren.weather.holder._15days

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obraren.tools.bean.WForecast15DayBean

/** A page of the 15-day card's list tab: its five days, each with its date, weather and temperatures. */
abstract class Weather15DayListFragment : Fragment() {
    /** The days this page shows (kept by MainWeather15DayHolder). */
    abstract fun days(): List<WForecast15DayBean>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        for (day in days()) {
            val row = TextView(inflater.context)
            row.text = "${day.date} ${day.dayWeatherCustomDesc ?: ""} ${day.temperature?.min}~${day.temperature?.max}°"
            list.addView(row)
        }
        return list
    }
}
