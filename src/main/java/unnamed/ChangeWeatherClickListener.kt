package unnamed

import android.view.View
import com.obraren.weather.fragment.CityWeatherFragment

/** The debug build's "change weather" button: shows the next weather type's background on the page. */
class ChangeWeatherClickListener(private val fragment: CityWeatherFragment) : View.OnClickListener {
    private var index = 0

    override fun onClick(v: View) {
        val types = WeatherIconMapper.WEATHER_TYPES
        fragment.showVoiceAnimation(types[index++ % types.size])
    }
}
