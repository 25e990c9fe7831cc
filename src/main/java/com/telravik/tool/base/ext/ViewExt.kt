package com.telravik.tool.base.ext

import android.view.View

/** Runs [action] when the view is clicked. */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Runs [action] when the view is clicked. */
fun View.clicks(action: () -> Unit) {
    setOnClickListener { action() }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view (GONE). */
fun View.hide() = gone()

/** Shows the view (VISIBLE). */
fun View.show() = visible()
