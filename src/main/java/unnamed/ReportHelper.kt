package unnamed

/** Sends the analytics events gathered so far; they went to the log at once ([EventTracker]), so nothing waits. */
object ReportHelper {
    @JvmStatic
    fun send() {
        TrackHelper.flush()
    }
}
