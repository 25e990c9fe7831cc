package unnamed

/** The ad slots of the cards (stand-in for the ad SDK's slot calls): no ad is loaded or shown. */
object AdConfig {
    @JvmStatic
    fun refresh() {}

    @JvmStatic
    fun showSlot(slot: Int, x: Int, y: Int) {}
}
