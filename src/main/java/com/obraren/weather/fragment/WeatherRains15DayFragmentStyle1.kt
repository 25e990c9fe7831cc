package com.obraren.weather.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import com.obraren.tools.bean.WForecast40DayWeathersBean
import com.obraren.weather.R
import com.obraren.weather.view.DaysRainTrendView
import unnamed.FragmentArgs

/**
 * The 15-day rain page (in [com.obraren.weather.fragment.activity.WeatherRains15DayActivity]): the weather home's
 * current city, its 15-day forecast from the backend (the forecast's rain text and each day's weather by day and by
 * night) with the number of rainy days and the rain trend; a touch on the trend shows that day. Back calls [onBackClick].
 */
class WeatherRains15DayFragmentStyle1 : Fragment() {

    var onBackClick: (() -> Unit)? = null

    lateinit var trendView: DaysRainTrendView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.weather_rains15day_fragment_style1, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_back).setOnClickListener { onBackClick?.invoke() }
        view.findViewById<TextView>(R.id.tv_title).text = FragmentArgs.getCurrentCityName()
        trendView = view.findViewById(R.id.rain_trend_view)
        trendView.onDaySelected = { showDay(it) }
        ViewModelProvider(this)[AppCityWeatherViewModelV2::class.java]
            .loadForecast40Day(FragmentArgs.getCurrentCityCode(), days = DAYS) { bean ->
                showForecast(bean)
                Unit
            }
    }

    private fun showForecast(bean: WForecast40DayWeathersBean?) {
        val root = view ?: return
        val days = bean?.weatherSubResponseList.orEmpty().take(DAYS)
        root.findViewById<TextView>(R.id.tv_rain_desc).text = bean?.pageIndexSubResponse?.rainIndexDesc
        root.findViewById<TextView>(R.id.tv_rain_days).text =
            getString(R.string.rains15_rainy_days, days.count { DaysRainTrendView.rainShare(it) > 0f }, days.size)
        trendView.setDays(days)
        showDay(trendView.selectedIndex)
    }

    private fun showDay(index: Int) {
        val day = trendView.days.getOrNull(index) ?: return
        view?.findViewById<TextView>(R.id.tv_rain_day)?.text =
            getString(R.string.rains15_day, day.date, day.dayWeatherCustomDesc, day.nightWeatherCustomDesc)
    }

    companion object {
        const val DAYS = 15
    }
}
