package com.obraren.weather.holder.moon

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.WRealtimeBean
import com.obraren.weather.R

/** The sun and moon card of the Often style, the one CityWeatherAdapter's type 32 ends on: the city's sunrise and sunset. */
class SunMoonOftenWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvSunrise: TextView = itemView.findViewById(R.id.tv_sunrise)
    private val tvSunset: TextView = itemView.findViewById(R.id.tv_sunset)

    fun bind(realtime: WRealtimeBean?, cityName: String?) {
        if (realtime == null) return
        tvSunrise.text = realtime.sunriseTime
        tvSunset.text = realtime.sunsetTime
    }
}
