package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.holder._15days.MainWeather15DayHolder

/** The membership changed: the 15-day card's VIP button follows. */
class LiveDataObserver(private val holder: MainWeather15DayHolder) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        holder.refreshVipButton()
    }
}
