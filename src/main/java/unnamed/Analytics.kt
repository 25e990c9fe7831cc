package unnamed

/** Analytics events of the app's pages (written to the log, see EventTracker). */
object Analytics {
    @JvmStatic
    fun track(id: String) {
        EventTracker.trackEvent(id)
    }
}
