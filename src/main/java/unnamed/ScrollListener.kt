package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.fragment.CityWeatherFragment

/** Scrolling of a city page: keeps its offset, hands it to the parent page, wakes the cards when it stops. */
class ScrollListener(private val fragment: CityWeatherFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val offset = CityWeatherFragment.setPosition(fragment, fragment.position + dy)
        CityWeatherFragment.dispatchParentPosition(fragment, offset)
        fragment.notifyTitleScroll()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            CityWeatherFragment.refreshHolderStates(fragment)
        }
    }
}
