package unnamed

import android.content.Intent
import android.view.View
import com.obraren.weather.Weather40DayActivity2

/** The 40-day entrance card opens the 40-day forecast. */
object ClickHandlers : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, Weather40DayActivity2::class.java))
    }
}
