package com.obraren.weather.fragment.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The national ranking card. Its card comes with the weather home's other cards (next issue); declared with the members CityWeatherAdapter uses. */
class WeatherRankHolder(context: Context, parent: ViewGroup) : BaseHolder(View(context))
