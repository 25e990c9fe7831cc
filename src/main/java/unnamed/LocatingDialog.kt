package unnamed

import android.app.Activity
import android.app.ProgressDialog

/** "Locating…" while a location request runs; [message] is its text. */
@Suppress("DEPRECATION")
class LocatingDialog(activity: Activity) : ProgressDialog(activity) {
    var message: String = ""
        set(value) {
            field = value
            setMessage(value)
        }
}
