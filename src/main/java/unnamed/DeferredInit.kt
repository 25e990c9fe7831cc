package unnamed

import android.view.View
import com.obraren.weather.AirQualityFragment

/** Runs once the air-quality page is laid out: the "back to top" text stays hidden until the list is scrolled. */
class DeferredInit(private val fragment: AirQualityFragment) : Runnable {
    override fun run() {
        fragment.backText.visibility = View.GONE
    }
}
