package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.AirQualityFragment

/** Touches on the air-quality list: a touch marks the page as used by the user; the list keeps the gesture. */
class TouchInterceptor(private val fragment: AirQualityFragment) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: android.view.MotionEvent): Boolean {
        fragment.userVisible = true
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: android.view.MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
