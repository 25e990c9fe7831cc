/*
 * Builds a GestureDetector whose callbacks come from DaysRainTrend110556View.listenerFor for the
 * given view; invoke just returns createDetector's result, so each call yields a new detector, and
 * the class can be passed wherever a function returning a GestureDetector is expected.
 */
package com.obraren.weather.view

import android.content.Context
import android.os.Build
import android.view.GestureDetector

class DaysRainTrend110556ViewGestureDetectorFactory(private val context: Context, private val view: DaysRainTrend110556View): Function0<GestureDetector> {
    override fun invoke(): GestureDetector {
        val detector = createDetector()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return detector
    }

    fun createDetector(): GestureDetector {
        val detector = GestureDetector(context, DaysRainTrend110556View.listenerFor(view))
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

        return detector
    }
}
