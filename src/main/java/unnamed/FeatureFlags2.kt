package unnamed

/** A remote A/B feature flag; with no remote configuration here it is off. */
object FeatureFlags2 {
    @JvmStatic
    fun isEnabled(): Boolean = false

    /** Whether ads are on: the app's ad switch ([AdLoader2.isAdEnabled]). */
    @JvmStatic
    fun isAdEnabled(): Boolean = AdLoader2.isAdEnabled()
}
