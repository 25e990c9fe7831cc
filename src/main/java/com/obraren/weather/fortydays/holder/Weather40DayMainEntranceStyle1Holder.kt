package com.obraren.weather.fortydays.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The 40-day entrance of style 1. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class Weather40DayMainEntranceStyle1Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
