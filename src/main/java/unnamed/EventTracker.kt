package unnamed

import android.util.Log

/**
 * The app's analytics events. The analytics service behind them (Sensors Analytics) is not rebuilt: the events
 * are written to the log.
 */
object EventTracker {
    @JvmStatic
    fun trackEvent(vararg values: String) {
        Log.d("EventTracker", values.joinToString("|"))
    }

    /** Another name of [trackEvent]. */
    @JvmStatic
    fun track(vararg values: String) = trackEvent(*values)

    /** Shows the message to the user (a toast). */
    @JvmStatic
    fun showMessage(activity: android.app.Activity, message: String?) {
        android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}
