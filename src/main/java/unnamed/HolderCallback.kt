package unnamed

import androidx.lifecycle.Observer
import com.obraren.calendar.holder.QingRiShiChenCardHolder
import java.util.Date

/** The shichen card follows the chosen moment (a date in milliseconds sent on the page's key). */
class HolderCallback(private val holder: QingRiShiChenCardHolder) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is Long) {
            holder.shichenInfo = ShichenInfo(Date(value))
            holder.refreshViews(true)
        }
    }
}
