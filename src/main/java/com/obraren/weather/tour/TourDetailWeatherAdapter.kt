/*
 * Shows a scenic spot's days as one text row per entry of items; callers fill that list directly
 * and then need a notify call for the list to redraw.
 */
package com.obraren.weather.tour

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.ScenicSpotIndexBean
import com.obraren.weather.R

/** A scenic spot's days: date, day weather and the low/high temperature, one row each. */
class TourDetailWeatherAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<ScenicSpotIndexBean.ListBean.WeatherDataResponsesBean> = ArrayList()

    /**
     * Every row inflates the same layout, and its root is cast to TextView when bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_travel, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Builds a line of date, description, then min~max; a missing temperature object prints
        // null~null.
        val day = items[position]
        (holder.itemView as TextView).text =
            "${day.dateString} ${day.dayWeatherCustomDesc} ${day.temperature?.min}~${day.temperature?.max}"
    }

    override fun getItemCount(): Int = items.size
}
