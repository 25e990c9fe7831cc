/*
 * Builds a GestureDetector for a DaysRainTrendView using the listener the view exposes as
 * gestureListener; invoke only delegates to createDetector, so every call creates a new detector.
 */
package com.obraren.weather.view

import android.content.Context
import android.os.Build
import android.view.GestureDetector

class DaysRainTrendViewGestureDetectorFactory(private val context: Context, private val view: DaysRainTrendView) : Function0<GestureDetector> {
    override fun invoke(): GestureDetector {
        val detector = createDetector()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return detector
    }

    fun createDetector(): GestureDetector {
        // The listener is read from the view on each call rather than held by the factory, so a
        // detector gets whatever gestureListener returns at creation time.
        val listener = view.gestureListener
        val brand = Build.BRAND
        if (brand == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        val detector = GestureDetector(context, listener)
        if (brand == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

        return detector
    }
}
