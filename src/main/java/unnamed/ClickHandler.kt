package unnamed

import android.view.View
import com.obraren.weather.holder._15days.MainWeather15DayHolder

/** "Details" on the 15-day card: the card switches to its list of days. */
class ClickHandler(private val holder: MainWeather15DayHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.itemView.findViewById<View>(com.obraren.weather.R.id.tv_list)?.performClick()
    }
}
