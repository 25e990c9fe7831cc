package com.obraren.weather.holder._15days

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The 15-day card of the Summer style. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class Weather15DaySummerWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
