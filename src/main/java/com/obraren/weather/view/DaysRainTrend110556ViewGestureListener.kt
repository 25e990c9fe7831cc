/*
 * Turns gestures on a DaysRainTrend110556View into calls to
 * DaysRainTrend110556View.onGestureTouch. Horizontal drags and single taps each log an event
 * through EventLogger2 and then pass the finger position on, and drags also keep ancestor views
 * from taking over the touch stream.
 */
package com.obraren.weather.view

import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import unnamed.EventLogger2
import unnamed.StringDecoder

class DaysRainTrend110556ViewGestureListener(val view: DaysRainTrend110556View): GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent?): Boolean {
        val onDown = super.onDown(e)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return onDown
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Only a nonzero horizontal distance counts, so a purely vertical drag is neither logged
        // nor forwarded, yet still returns true below.
        val scroll = distanceX != 0.0f
        if (scroll) {
            EventLogger2.logEvent(
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            DaysRainTrend110556View.onGestureTouch(view, e2.x, e2.y)
            // Keeps parent views from intercepting the rest of this gesture; Android resets the
            // flag at the next down event.
            view.parent.requestDisallowInterceptTouchEvent(true)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val event = StringDecoder.decode("")
        val first = StringDecoder.decode("")
        // Read before onGestureTouch runs, so the logged value reflects the state before this tap
        // is handled.
        val tapIndex = view.tapIndex
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        EventLogger2.logEvent(
                event, first, StringDecoder.decode(if (tapIndex == 1) {""} else {""}), StringDecoder.decode(""), StringDecoder.decode(""))
        DaysRainTrend110556View.onGestureTouch(view, e.x, e.y)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return true
    }
}
