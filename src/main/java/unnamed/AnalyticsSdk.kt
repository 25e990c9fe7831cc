package unnamed

/** Whether the analytics SDK (Sensors Analytics) runs: it is not rebuilt here, events only go to the log. */
object AnalyticsSdk {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
