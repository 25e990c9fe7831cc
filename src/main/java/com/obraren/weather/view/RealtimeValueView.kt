package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import com.obraren.tools.view.textview.MediumTextView

/** A value of the realtime card that shows its latest [value] on [update]. */
class RealtimeValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MediumTextView(context, attrs) {
    var value: CharSequence = ""

    fun update() {
        text = value
    }
}
