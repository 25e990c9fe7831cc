package unnamed

/** Whether a reward ad asked for over a page is still on its way. */
object PlatformFlags {
    @JvmField
    var pending: Boolean = false

    @JvmStatic
    fun clearPending() {
        pending = false
    }

    /** Whether a reward ad asked for over a page is on its way. */
    @JvmStatic
    fun isEnabled(): Boolean = pending

    /** A broadcast section begins or ends: a reward ad that was on its way is not waited for any more. */
    @JvmStatic
    fun refresh() = clearPending()

    @JvmStatic
    fun platformOnNone() = clearPending()
}
