package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.MainWeather40DayCalendarHolder

/** The weather or membership changed: the 40-day card redraws its lock. */
class WeatherObserver(private val holder: MainWeather40DayCalendarHolder) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        holder.loadBackground()
    }
}
