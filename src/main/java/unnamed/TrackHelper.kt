package unnamed

import android.util.Log

/** Ends a batch of analytics events (the analytics service is not rebuilt: the log says so). */
object TrackHelper {
    @JvmStatic
    fun flush() {
        Log.d("EventTracker", "flush")
    }
}
