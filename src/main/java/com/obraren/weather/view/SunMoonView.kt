package com.obraren.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The sun-and-moon card's arc: the way from sunrise to sunset (or, in the Summer style, through dawn, glow and dusk),
 * with the sun (or moon) icon where the given time stands on it.
 */
class SunMoonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }
    private var gradientBg = false
    private var iconRes = 0

    /** Where the time stands on the arc: 0 at sunrise, 1 at sunset (held within). */
    var progress = 0f
        private set

    fun setGradientBg(gradient: Boolean) {
        gradientBg = gradient
    }

    fun setIconResource(res: Int) {
        iconRes = res
    }

    fun setSunTimes(sunrise: Long, sunset: Long, now: Long, animate: Boolean) {
        progress = if (sunset > sunrise) ((now - sunrise).toFloat() / (sunset - sunrise)).coerceIn(0f, 1f) else 0f
    }

    fun setProgress(sunrise: Long, sunset: Long, now: Long, animate: Boolean) = setSunTimes(sunrise, sunset, now, animate)

    /** The Summer style's times: the arc runs from sunrise to sunset as in the others. */
    fun updateTimes(lastGlow: Long, dawn: Long, glow: Long, dusk: Long, sunrise: Long, sunset: Long, now: Long, animate: Boolean) =
        setSunTimes(sunrise, sunset, now, animate)

    fun refresh() = invalidate()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pad = 24f
        val arc = RectF(pad, pad, width - pad, 2 * height - pad)
        if (gradientBg) arcPaint.alpha = 160 else arcPaint.alpha = 255
        canvas.drawArc(arc, 180f, 180f, false, arcPaint)
        val icon = if (iconRes != 0) ContextCompat.getDrawable(context, iconRes) else null
        val angle = Math.toRadians((180 + 180 * progress).toDouble())
        val x = (arc.centerX() + arc.width() / 2 * Math.cos(angle)).toInt()
        val y = (arc.centerY() + arc.height() / 2 * Math.sin(angle)).toInt()
        icon?.setBounds(x - 16, y - 16, x + 16, y + 16)
        icon?.draw(canvas)
    }
}
