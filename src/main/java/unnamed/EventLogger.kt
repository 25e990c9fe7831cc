package unnamed

/** The app's event log for analytics; the events go to [EventTracker] (the analytics service is not rebuilt). */
object EventLogger {
    @JvmStatic
    fun logEvent(event: String, value: String) {
        EventTracker.trackEvent(event, value)
    }
}
