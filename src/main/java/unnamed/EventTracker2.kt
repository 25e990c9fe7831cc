package unnamed

/** The app's analytics events under another name: the events of [EventLogger2]. */
object EventTracker2 {
    @JvmStatic
    fun track(vararg values: String?) = EventLogger2.report(*values)

    @JvmStatic
    fun trackPageView(vararg values: String?) = track(*values)

    @JvmStatic
    fun trackLinkClick(vararg values: String?) = track(*values)

    @JvmStatic
    fun trackShow(vararg values: String?) = track(*values)

    /** An event with its values. */
    @JvmStatic
    fun track(event: String, values: Array<String>) = track(event, *values)

    @JvmStatic
    fun trackEvent(vararg values: String?) = track(*values)

    fun logEvent(vararg values: String?) = track(*values)
}
