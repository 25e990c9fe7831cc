package unnamed

import android.app.Activity

/** Page events for analytics (written to the log, see EventTracker). */
object NullChecks {
    @JvmStatic
    fun recordEvent(activity: Activity, event: String) {
        EventTracker.trackEvent(activity.javaClass.simpleName, event)
    }
}
