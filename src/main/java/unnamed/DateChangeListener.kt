package unnamed

import com.necer.calendar.BaseCalendar
import com.necer.enumeration.DateChangeBehavior
import com.necer.listener.OnCalendarChangedListener
import org.joda.time.LocalDate

/** The QingRi calendar's day change: the chosen day (midnight, in milliseconds) is sent on the page's key. */
object DateChangeListener : OnCalendarChangedListener {
    override fun onCalendarChange(
        baseCalendar: BaseCalendar?, year: Int, month: Int, localDate: LocalDate?, dateChangeBehavior: DateChangeBehavior?
    ) {
        if (localDate == null) return
        ActionRegistry.update(StringDecoder.decode(""), java.lang.Long.TYPE, localDate.toDate().time)
    }
}
