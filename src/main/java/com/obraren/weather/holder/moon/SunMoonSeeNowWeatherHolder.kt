package com.obraren.weather.holder.moon

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The sun and moon card of the SeeNow style (its full version is com.lanbefen.weather.holder.moon.SunMoonSeeNowWeatherHolder, kept out). Its card comes with the weather home's other cards (next issue); declared with the members CityWeatherAdapter uses. */
class SunMoonSeeNowWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(realtime: WRealtimeBean?, cityName: String?) {}
}
