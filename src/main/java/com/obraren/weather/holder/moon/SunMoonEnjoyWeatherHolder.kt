package com.obraren.weather.holder.moon

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The sun and moon card of the Enjoy style: CityWeatherAdapter creates it in a branch whose choice the Often card always overrides, so it stays declared only. */
class SunMoonEnjoyWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
