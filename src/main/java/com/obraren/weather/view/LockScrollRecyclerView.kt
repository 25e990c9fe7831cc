package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A list that, with [setScroll] true, takes every touch for itself (its rows get none): a locked spot's swipe. */
class LockScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var scroll = false

    fun setScroll(scroll: Boolean) {
        this.scroll = scroll
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = scroll || super.onInterceptTouchEvent(e)
}
