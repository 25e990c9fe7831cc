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

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Runs [action] when the view is clicked. */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}
