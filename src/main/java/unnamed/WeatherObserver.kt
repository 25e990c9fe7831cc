package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.MainWeather40DayCalendarHolder

/** The weather or membership changed: the 40-day card redraws its lock; or the smart-notify cities arrived. */
class WeatherObserver(private val holder: MainWeather40DayCalendarHolder?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        holder?.loadBackground()
        @Suppress("UNCHECKED_CAST")
        (value as? List<SmartEntity>)?.let { fragment?.showCities(it) }
    }

    private var fragment: com.obraren.weather.smartnotify.SmartNotifyFragment? = null

    /** The smart-notify cities with their weather arrived: the screen shows them. */
    constructor(fragment: com.obraren.weather.smartnotify.SmartNotifyFragment) : this(null) {
        this.fragment = fragment
    }
}
