package unnamed

import android.app.Activity
import android.view.View

/** Runs [action] when [view] is clicked. */
fun onClick(view: View, action: () -> Unit) {
    view.setOnClickListener { action() }
}

/** An analytics event of a dialog (see [EventTracker]). */
fun logEvent(vararg values: String) {
    EventTracker.trackEvent(*values)
}

/** Marks a reward ad as on its way over this activity; the ad's listener clears it ([PlatformFlags.clearPending]). */
fun Activity.prepare() {
    PlatformFlags.pending = true
}
