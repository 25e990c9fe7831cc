package com.obraren.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/** The screens' title bar (detail pages, the voice report): a back button on the left, the title in the middle, a line below. */
class CommonActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    private val backButton = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_previous) }
    private val titleView = TextView(context)
    private val underLine = View(context)

    init {
        val size = (44 * resources.displayMetrics.density).toInt()
        addView(backButton, LayoutParams(size, size).apply { addRule(ALIGN_PARENT_START); addRule(CENTER_VERTICAL) })
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
        addView(underLine, LayoutParams(LayoutParams.MATCH_PARENT, 1).apply { addRule(ALIGN_PARENT_BOTTOM) })
        titleView.gravity = Gravity.CENTER
        underLine.setBackgroundColor(Color.LTGRAY)
        applyDefaultStyle()
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun getTitle(): CharSequence = titleView.text

    fun setActionBarBackgroundResource(resId: Int) {
        setBackgroundResource(resId)
    }

    /** The light style over a coloured page: white title. */
    fun setupStyle() {
        titleView.setTextColor(Color.WHITE)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    /** The default style: dark title on a white bar. */
    fun applyDefaultStyle() {
        titleView.setTextColor(Color.BLACK)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setBackgroundColor(Color.WHITE)
    }

    fun setUnderLineVisibility(visibility: Int) {
        underLine.visibility = visibility
    }

    /** The title's colour as "#RRGGBB"; a colour that doesn't parse leaves the title as it is. */
    fun setTitleColor(color: String) {
        try {
            titleView.setTextColor(Color.parseColor(color))
        } catch (e: RuntimeException) {
            Log.w("CommonActionBar", "title colour not parsed: '$color'")
        }
    }

    fun getBackButton(): ImageView = backButton

    fun setBackButtonOnClickListener(listener: OnClickListener?) {
        backButton.setOnClickListener(listener)
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        backButton.setOnClickListener(listener)
    }

    fun setBarTitle(title: String?) {
        titleView.text = title
    }

    fun setBackButtonVisibility() {
        backButton.visibility = VISIBLE
    }
}
