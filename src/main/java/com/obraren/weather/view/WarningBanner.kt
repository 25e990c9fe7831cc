package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A banner of the city's warnings: shows the first, a tap reports the shown one. */
class WarningBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setViews(views: List<View>) {
        removeAllViews()
        views.firstOrNull()?.let { addView(it) }
        setOnClickListener { listener?.onItemClick(0) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
