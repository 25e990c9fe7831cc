package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.SummerWeatherAirQualityActivity

/** New weather data in the app: the enjoy-weather air-quality screen draws its list again. */
class PageObserver(private val activity: SummerWeatherAirQualityActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.adapter?.notifyDataSetChanged()
    }
}
