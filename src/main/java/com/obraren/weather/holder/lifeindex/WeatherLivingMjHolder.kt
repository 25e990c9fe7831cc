package com.obraren.weather.holder.lifeindex

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The life-index card (its full version is com.lanbefen.weather.holder.lifeindex.WeatherLivingMjHolder, kept out). Its card comes with the weather home's other cards (next issue); declared with the members CityWeatherAdapter uses. */
class WeatherLivingMjHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField var cityName: String? = null
    @JvmField var cityCode: String? = null
}
