/*
 * Forwards horizontal drags and single taps on a DaysRainTrendView to
 * DaysRainTrendView.onGestureTouch with the finger coordinates, logging an event through
 * EventLogger2 for each. Drags also stop ancestor views from intercepting the rest of the gesture.
 */
package com.obraren.weather.view

import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import unnamed.EventLogger2
import unnamed.StringDecoder

class DaysRainTrendViewGestureListener(val view: DaysRainTrendView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent?): Boolean {
        val onDown = super.onDown(e)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return onDown
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // A drag with zero horizontal distance is ignored here but still returns true below.
        val scroll = distanceX != 0.0f
        if (scroll) {
            EventLogger2.logEvent(
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            // Uses e2, the latest move event, so the position follows the finger rather than the
            // drag start in e1.
            DaysRainTrendView.onGestureTouch(view, e2.x, e2.y)
            view.parent.requestDisallowInterceptTouchEvent(true)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // getTapIndex is evaluated while the arguments are built, before onGestureTouch runs, so
        // the log records the index from before this tap.
        EventLogger2.logEvent(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(if (DaysRainTrendView.getTapIndex(view) == 1) {""} else {""}), StringDecoder.decode(""), StringDecoder.decode(""))
        DaysRainTrendView.onGestureTouch(view, e.x, e.y)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return true
    }
}
