package unnamed

import androidx.lifecycle.Observer
import com.obraren.calendar.CalendarFragmentQingRi

/** A new date on the page's key: the QingRi calendar's cards are bound again for it. */
class QingRiActionCallback(private val fragment: CalendarFragmentQingRi) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.adapter?.notifyDataSetChanged()
    }
}
