package unnamed

/** A remote A/B feature flag; with no remote configuration here it is off. */
object FeatureFlags2 {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
