package unnamed

/** The app's analytics events under another name: written to the log through EventTracker. */
object EventLogger2 {
    @JvmStatic
    fun report(vararg values: String?) = EventTracker.trackEvent(*values.map { it.toString() }.toTypedArray())

    @JvmStatic
    fun track(vararg values: String?) = report(*values)

    @JvmStatic
    fun logEvent(vararg values: String?) = report(*values)

    @JvmStatic
    fun record(vararg values: String?) = report(*values)

    @JvmStatic
    fun log(vararg values: String?) = report(*values)

    @JvmStatic
    fun logClickEvent(vararg values: String?) = report(*values)

    @JvmStatic
    fun logShowEvent(vararg values: String?) = report(*values)
}
