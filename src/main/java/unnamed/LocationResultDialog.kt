package unnamed

import android.app.Activity
import android.app.AlertDialog

/** Shows the place that was found (the caller dismisses it). */
class LocationResultDialog(activity: Activity, place: String?) : AlertDialog(activity) {
    init {
        setMessage(place)
    }
}
