package unnamed

/** Analytics events of the app's pages (written to the log, see EventTracker). */
object Analytics {
    @JvmStatic
    fun track(id: String) {
        EventTracker.trackEvent(id)
    }

    @JvmStatic
    fun reportEvent(event: String) {
        EventTracker.trackEvent(event)
    }

    @JvmStatic
    fun reportEventData(event: String, data: MutableMap<String, Any>) {
        EventTracker.trackEvent(event, data.toString())
    }
}
