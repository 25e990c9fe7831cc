package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.fragment.CityWeatherFragment

/** The weather of the pages may be old (the app came back): the page reloads when it is. */
class WeatherCallback(private val fragment: CityWeatherFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.checkRefreshTimeout()
    }
}
