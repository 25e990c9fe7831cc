package com.obraren.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.obraren.tools.bean.W40SubResponseBean
import com.obraren.weather.R
import unnamed.WeatherIconMapper

/**
 * The rain trend of the 15-day rain page: one column a day, filled half for rain by day and half for rain by night; the
 * selected day's rain stands out. A tap or a sideways drag ([DaysRainTrendViewGestureListener]) picks the day under
 * the finger through [onGestureTouch].
 */
open class DaysRainTrendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var days: List<W40SubResponseBean> = emptyList()
        private set

    var selectedIndex = 0
        private set

    /** The day last picked by a touch, -1 before the first. */
    var tapIndex = -1
        private set

    /** Told the index of each day a touch picks. */
    var onDaySelected: ((Int) -> Unit)? = null

    val gestureListener: GestureDetector.OnGestureListener
        get() = DaysRainTrendViewGestureListener(this)

    private val gestureDetector: GestureDetector by lazy { detectorFactory().invoke() }

    protected open fun detectorFactory(): () -> GestureDetector = DaysRainTrendViewGestureDetectorFactory(context, this)

    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.rains15_trend_base) }
    private val rainPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.rains15_trend_rain) }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.rains15_trend_selected) }

    /** Shows these days, the first one selected. */
    fun setDays(list: List<W40SubResponseBean>) {
        days = list
        selectedIndex = 0
        tapIndex = -1
        invalidate()
    }

    /** The day under [x]: the days share the width evenly; a touch past either end takes the day at that end. */
    fun indexAt(x: Float): Int {
        if (days.isEmpty()) return -1
        val column = (width - paddingLeft - paddingRight).toFloat() / days.size
        if (column <= 0f) return 0
        return ((x - paddingLeft) / column).toInt().coerceIn(0, days.size - 1)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // the down event is taken so that the rest of the gesture comes here
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (days.isEmpty()) return
        val column = (width - paddingLeft - paddingRight).toFloat() / days.size
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        days.forEachIndexed { i, day ->
            val left = paddingLeft + i * column + column / 4
            val right = left + column / 2
            canvas.drawRect(left, top, right, bottom, basePaint)
            val share = rainShare(day)
            if (share > 0f) {
                canvas.drawRect(left, bottom - (bottom - top) * share, right, bottom, if (i == selectedIndex) selectedPaint else rainPaint)
            }
        }
    }

    companion object {
        /** A touch at ([x], [y]) picks the day under it. */
        @JvmStatic
        fun onGestureTouch(view: DaysRainTrendView, x: Float, y: Float) {
            val index = view.indexAt(x)
            if (index < 0) return
            view.tapIndex = index
            view.selectedIndex = index
            view.invalidate()
            view.onDaySelected?.invoke(index)
        }

        @JvmStatic
        fun getTapIndex(view: DaysRainTrendView): Int = view.tapIndex

        /** The share of the day with rain: a half for rain by day, a half for rain by night. */
        @JvmStatic
        fun rainShare(day: W40SubResponseBean): Float =
            ((if (WeatherIconMapper.isRain(day.dayWeatherType)) 1 else 0) + (if (WeatherIconMapper.isRain(day.nightWeatherType)) 1 else 0)) / 2f
    }
}
