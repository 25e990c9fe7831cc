package unnamed

import android.view.View
import java.util.Date

/** The QingRi date picker's confirmed day is sent on the page's key (milliseconds). */
object PickerConfig : TimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        ActionRegistry.update(StringDecoder.decode(""), java.lang.Long.TYPE, date.time)
    }
}
