package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.fragment.CityWeatherFragment

/** The city list was loaded again (WeatherViewModel): the page's loading ends. */
class WeatherLiveObserver(private val fragment: CityWeatherFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.hideLoading()
    }
}
