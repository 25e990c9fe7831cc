package unnamed

import android.util.Log

/** Reports the app's configuration and events to analytics (the service is not rebuilt: see EventTracker). */
object EventReporter {
    @JvmStatic
    fun report(value: Any) {
        Log.d("EventReporter", value.toString())
    }
}
