package com.obraren.weather.fortydays.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject

/** The 40-day entrance card. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class Weather40DayMainEntranceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(data: JSONObject?) {}
}
