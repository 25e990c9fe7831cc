package unnamed

/** Whether the analytics SDK runs: it is not rebuilt here (see EventTracker), so it never does. */
object AnalyticsSdk {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
