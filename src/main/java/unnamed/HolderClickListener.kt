package unnamed

import android.content.Intent
import android.view.View
import com.obraren.weather.MainWeather40DayCalendarHolder
import com.obraren.weather.Weather40DayActivity2

/** The date row of the 40-day card opens the 40-day forecast. */
class HolderClickListener(private val holder: MainWeather40DayCalendarHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.context.startActivity(Intent(holder.context, Weather40DayActivity2::class.java))
    }
}
