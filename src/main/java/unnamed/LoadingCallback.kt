package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.fragment.CityWeatherFragment

/** The parent page's loading ended: so does the page's. */
class LoadingCallback(private val fragment: CityWeatherFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.hideLoading()
    }
}
