/*
 * Each bound column reads one day from dataList by its position. It fills in the date, the day and
 * night weather icons, and the high and low from the day's temperature range. The holder finds its
 * views once, when the column is made.
 */
package com.obraren.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.WForecast15DayBean
import com.obraren.weather.R
import unnamed.WeatherIconMapper

/**
 * The trend tab of the 15-day card: one column per day with its date, day and night icons and the highest and
 * lowest temperature; [minHigh]..[maxLow] hold the range of the shown days.
 */
class BaseWeather15DayAdapter(val cityName: String, val cityCode: String) :
    RecyclerView.Adapter<BaseWeather15DayAdapter.DayHolder>() {
    var minHigh = 0
    var maxHigh = 0
    var minLow = 0
    var maxLow = 0
    /**
     * Starts empty, so the tab shows no columns until a list is assigned.
     */
    var dataList: List<WForecast15DayBean> = emptyList()

    class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.tv_day_date)
        val dayIcon: ImageView = view.findViewById(R.id.iv_day_weather)
        val high: TextView = view.findViewById(R.id.tv_day_high)
        val low: TextView = view.findViewById(R.id.tv_day_low)
        val nightIcon: ImageView = view.findViewById(R.id.iv_night_weather)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weather_15day_trend, parent, false))

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = dataList[position]
        holder.date.text = day.date
        // The same mapper gives both icons; its second argument is false for the day and true for
        // the night.
        holder.dayIcon.setImageResource(WeatherIconMapper.getWeatherIcon(day.dayWeatherType, false))
        holder.nightIcon.setImageResource(WeatherIconMapper.getWeatherIcon(day.nightWeatherType, true))
        // For a day whose range has max 31 and min 22, the column shows 31° and 22°. The day and
        // night ranges are not read here.
        holder.high.text = "${day.temperature?.max}°"
        holder.low.text = "${day.temperature?.min}°"
    }
}
