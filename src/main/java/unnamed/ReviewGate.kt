package unnamed

/** Whether the app store's review mode is on; stored with the app's settings, off until set. */
object ReviewGate {
    private const val KEY = "review_gate_enabled"

    @JvmStatic
    fun isEnabled(): Boolean = PrefsStore.getBoolean(KEY, false)

    /** The review policy: this gate itself. */
    @JvmStatic
    val policy: ReviewGate
        get() = this
}
