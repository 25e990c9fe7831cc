package unnamed

/** Page statistics (analytics): written to the log through EventTracker. */
object StatsReporter {
    @JvmStatic
    fun track(vararg values: String?) = EventLogger2.report(*values)
}
