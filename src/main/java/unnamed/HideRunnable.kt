package unnamed

import com.obraren.weather.view.FloatAdView2

/** Slides the floating ad away ([FloatAdView2.scheduleHide] posts it). */
class HideRunnable(private val view: FloatAdView2) : Runnable {
    override fun run() {
        view.hideView()
    }
}
