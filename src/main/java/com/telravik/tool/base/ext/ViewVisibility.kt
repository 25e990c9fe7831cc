package com.telravik.tool.base.ext

import android.view.View

/** Hides the view (GONE); the life-index card calls it as hide(view) as well as view.hide(). */
fun hide(view: View) = view.gone()

/** Shows the view (VISIBLE). */
fun show(view: View) = view.visible()
