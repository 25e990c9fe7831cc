package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.airbnb.lottie.LottieAnimationView

/**
 * The Lottie views of the weather page. Their animation files are named by hidden strings (empty here) and
 * aren't shipped: a file that can't be loaded is logged and the view stays empty, instead of Lottie's default
 * of ending the app.
 */
class WeatherLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {
    init {
        setFailureListener { Log.w("WeatherLottieView", "animation not loaded: ${it.message}") }
    }
}
