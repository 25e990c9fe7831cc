package com.obraren.weather.holder._24hours

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The 24-hour card with the air quality bar. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class Weather24HourHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val aqiProgress = android.widget.ProgressBar(itemView.context)
    @JvmField val tvAqi = android.widget.TextView(itemView.context)
    @JvmField val ivAqi = android.widget.ImageView(itemView.context)
    @JvmField val layoutAqi = View(itemView.context)
    fun bind(cityName: String?, hours: List<WForecast24HourBean>?, sunrise: String?, sunset: String?) {}
}
