package com.obraren.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** The screens' title bar: a back button and a title. */
class CommonActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val backView = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_previous) }
    private val titleView = TextView(context)

    init {
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        backView.setOnClickListener(listener)
    }

    fun setBarTitle(title: String?) {
        titleView.text = title
    }

    fun getBackView(): ImageView = backView
}
