package com.obraren.weather.holder._24hours

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The 24-hour card of the Summer style. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class Weather24HourSummerWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindSunTimes(cityName: String?, hours: List<WForecast24HourBean>?, sunrise: String?, sunset: String?) {}
    fun bindWeather(realtime: WRealtimeBean?, cityCode: String?, cityName: String?) {}
}
