package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.fragment.CityWeatherFragment

/** The voice broadcast changed its background: the page shows it. */
class VoiceCallback(private val fragment: CityWeatherFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is String) {
            fragment.showVoiceAnimation(value)
        }
    }
}
