package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.fragment.CityWeatherFragment

/** The first page (the located city) is asked to load its weather again. */
class ReloadCallback(private val fragment: CityWeatherFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.loadWeather(false)
    }
}
