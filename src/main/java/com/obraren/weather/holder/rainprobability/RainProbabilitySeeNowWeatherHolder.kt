package com.obraren.weather.holder.rainprobability

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The rain probability card of the SeeNow style. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class RainProbabilitySeeNowWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField var cityName: String? = null
    fun bindWeather(forecast: WForecast24HourWeatherBean?) {}
}
