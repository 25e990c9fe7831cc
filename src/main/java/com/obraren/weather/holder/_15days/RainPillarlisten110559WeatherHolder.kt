package com.obraren.weather.holder._15days

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The rain pillar card. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class RainPillarlisten110559WeatherHolder(context: Context, cityName: String?, cityCode: String?, fragmentManager: FragmentManager?, parent: ViewGroup, pageIndex: Int) : BaseHolder(View(context))
