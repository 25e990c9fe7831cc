package com.obraren.weather.holder.lifeindex

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The life-index card of the Summer style. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class WeatherLivingMjSummerWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField var cityName: String? = null
    @JvmField var cityCode: String? = null
    @JvmField var isLoaded = false
    @JvmField var realTimeWeather: WRealtimeBean? = null
    @JvmField var tomorrowBean: WForecast15DayBean? = null
}
