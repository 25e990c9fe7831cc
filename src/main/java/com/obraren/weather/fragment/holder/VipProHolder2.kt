package com.obraren.weather.fragment.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The VIP card (its full version is com.lanbefen.weather.fragment.holder.VipProHolder2, kept out). Its card comes with the weather home's other cards (next issue); declared with the members CityWeatherAdapter uses. */
class VipProHolder2(context: Context, parent: ViewGroup) : BaseHolder(View(context))
