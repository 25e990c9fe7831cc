package unnamed

/** The app's A/B tests; with no remote configuration here no variant is on. */
object AbTestManager {
    @JvmStatic
    fun isVariantEnabled(): Boolean = false
}
