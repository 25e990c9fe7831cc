package com.obraren.tools.view.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text in the app's medium weight (bold here: the app's font file is missing). */
open class MediumTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.DEFAULT_BOLD
    }
}
