package unnamed

import com.obraren.calendar.CalendarFragmentQingRi
import java.util.Date

/** As the QingRi date picker's wheels turn, the page follows the day they show (sent on the page's key). */
class QingRiTimeSelectListener(private val fragment: CalendarFragmentQingRi) : TimeSelectChangeListener {
    override fun onTimeSelectChanged(date: Date) {
        if (fragment.isAdded) {
            ActionRegistry.update(StringDecoder.decode(""), java.lang.Long.TYPE, date.time)
        }
    }
}
