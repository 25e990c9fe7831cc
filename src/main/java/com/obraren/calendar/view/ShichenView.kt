package com.obraren.calendar.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** One double hour in the shichen card's row: its branch over its luck ("子,吉" shows 子 above 吉); selected in blue. */
class ShichenView(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setTextColor(Color.parseColor("#FF222222"))
    }

    fun setData(data: String) {
        text = data.split(",").joinToString("\n")
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setBackgroundColor(if (selected) Color.parseColor("#FF4366F3") else Color.TRANSPARENT)
        setTextColor(if (selected) Color.WHITE else Color.parseColor("#FF222222"))
    }
}
