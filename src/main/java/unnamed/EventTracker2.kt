package unnamed

/** The calendar screens' analytics events; they go to [EventTracker] (the analytics service is not rebuilt). */
object EventTracker2 {
    @JvmStatic
    fun track(vararg values: String) {
        EventTracker.trackEvent(*values)
    }

    @JvmStatic
    fun trackPageView(vararg values: String) {
        EventTracker.trackEvent(*values)
    }

    @JvmStatic
    fun trackEvent(vararg values: String) {
        EventTracker.trackEvent(*values)
    }

    @JvmStatic
    fun trackLinkClick(vararg values: String) {
        EventTracker.trackEvent(*values)
    }

    @JvmStatic
    fun trackShow(vararg values: String) {
        EventTracker.trackEvent(*values)
    }
}
