package unnamed

import androidx.lifecycle.Observer
import com.obraren.tools.bean.WForecast40DayWeathersBean
import com.obraren.weather.holder._15days.MainWeather15DayHolder

/** The 40-day forecast arrived for the 15-day card: its VIP (40-day) button follows. */
class PageDataObserver(private val holder: MainWeather15DayHolder) : Observer<WForecast40DayWeathersBean?> {
    override fun onChanged(value: WForecast40DayWeathersBean?) {
        holder.refreshVipButton()
    }
}
