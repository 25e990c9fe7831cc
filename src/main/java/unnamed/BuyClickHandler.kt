package unnamed

import android.content.Intent
import android.view.View
import com.obraren.weather.Weather40DayActivity2
import com.obraren.weather.holder._15days.MainWeather15DayHolder

/** "More" on the 15-day card opens the longer (40-day) forecast. */
class BuyClickHandler(private val holder: MainWeather15DayHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.context.startActivity(Intent(holder.context, Weather40DayActivity2::class.java))
    }
}
