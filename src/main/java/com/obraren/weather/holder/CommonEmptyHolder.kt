package com.obraren.weather.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The card of a view type the list doesn't know: an empty view. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class CommonEmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
