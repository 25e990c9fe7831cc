package unnamed

import android.view.View
import com.obraren.weather.AirQualityFragment
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.fragment.CityWeatherFragment

/** Scrolling of a city page: keeps its offset, hands it to the parent page, wakes the cards when it stops. */
class ScrollListener(private val fragment: CityWeatherFragment?) : RecyclerView.OnScrollListener() {
    /** The air-quality page's list: "back to top" shows once the list is scrolled away from its top. */
    private var airQuality: AirQualityFragment? = null

    constructor(fragment: AirQualityFragment) : this(null as CityWeatherFragment?) {
        airQuality = fragment
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        airQuality?.let {
            it.backText.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            return
        }
        val fragment = fragment!!
        val offset = CityWeatherFragment.setPosition(fragment, fragment.position + dy)
        CityWeatherFragment.dispatchParentPosition(fragment, offset)
        fragment.notifyTitleScroll()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val fragment = fragment ?: return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            CityWeatherFragment.refreshHolderStates(fragment)
        }
    }
}
