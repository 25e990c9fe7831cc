package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.obraren.weather.fragment.CityWeatherFragment

/** Touches on a city page's card list: when a drag ends, the parent page gets the page's scroll offset. */
class CityTouchListener(private val fragment: CityWeatherFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            CityWeatherFragment.syncScrollOffset(fragment)
        }
        return false
    }
}
