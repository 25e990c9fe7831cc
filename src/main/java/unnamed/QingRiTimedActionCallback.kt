package unnamed

import android.widget.TextView
import androidx.lifecycle.Observer
import com.obraren.calendar.CalendarFragmentQingRi
import com.obraren.weather.R
import java.util.Calendar

/** The QingRi calendar's header shows the year, month and day of the chosen date (milliseconds sent on the page's key). */
class QingRiTimedActionCallback(private val fragment: CalendarFragmentQingRi) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val view = fragment.view ?: return
        if (value !is Long) return
        val calendar = Calendar.getInstance().apply { timeInMillis = value }
        view.findViewById<TextView>(R.id.tv_year).text = calendar.get(Calendar.YEAR).toString()
        view.findViewById<TextView>(R.id.tv_month).text = (calendar.get(Calendar.MONTH) + 1).toString()
        view.findViewById<TextView>(R.id.tv_day).text = calendar.get(Calendar.DAY_OF_MONTH).toString()
    }
}
