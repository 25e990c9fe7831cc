package com.obraren.weather.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.*
import com.obraren.tools.holder.BaseHolder

/** The news card (second style). Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class MurphyNewsHolder2(itemView: View, fragmentManager: FragmentManager?) : RecyclerView.ViewHolder(itemView) {
    fun isTouchOnButton(x: Float, y: Float): Boolean = false
    fun refresh() {}
}
