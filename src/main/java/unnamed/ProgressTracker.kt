package unnamed

import android.os.SystemClock

/** When the current reward process began (its progress bar started). */
object ProgressTracker {
    @JvmField
    var startedAt: Long = 0L

    @JvmStatic
    fun begin() {
        startedAt = SystemClock.elapsedRealtime()
    }
}
