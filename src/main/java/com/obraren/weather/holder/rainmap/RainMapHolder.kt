package com.obraren.weather.holder.rainmap

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The rain map card. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class RainMapHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
