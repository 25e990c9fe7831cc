package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector

/**
 * The rain trend in the 110556 style: the same trend, driven by its own gesture listener
 * ([DaysRainTrend110556ViewGestureListener]) and detector. No layout of the app shows it.
 */
class DaysRainTrend110556View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DaysRainTrendView(context, attrs) {

    override fun detectorFactory(): () -> GestureDetector = DaysRainTrend110556ViewGestureDetectorFactory(context, this)

    companion object {
        @JvmStatic
        fun onGestureTouch(view: DaysRainTrend110556View, x: Float, y: Float) = DaysRainTrendView.onGestureTouch(view, x, y)

        @JvmStatic
        fun listenerFor(view: DaysRainTrend110556View): GestureDetector.OnGestureListener = DaysRainTrend110556ViewGestureListener(view)
    }
}
