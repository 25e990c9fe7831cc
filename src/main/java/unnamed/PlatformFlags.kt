package unnamed

/** Whether a reward ad asked for over a page is still on its way. */
object PlatformFlags {
    @JvmField
    var pending: Boolean = false

    @JvmStatic
    fun clearPending() {
        pending = false
    }
}
