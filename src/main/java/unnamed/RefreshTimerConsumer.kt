package unnamed

import com.obraren.weather.fragment.CityWeatherFragment
import io.reactivex.functions.Consumer

/** The city page's minute timer: reloads the weather once it is old (CityWeatherFragment.checkRefreshTimeout). */
class RefreshTimerConsumer(private val fragment: CityWeatherFragment) : Consumer<Long> {
    override fun accept(tick: Long) {
        if (fragment.isAdded) {
            fragment.checkRefreshTimeout()
        }
    }
}
