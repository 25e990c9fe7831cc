package com.obraren.weather.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The anchor-choice card. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class SelectAnchorHolder(context: Context, cityName: String?, cityCode: String?, fragmentManager: FragmentManager?, parent: ViewGroup, pageIndex: Int) : BaseHolder(View(context))
