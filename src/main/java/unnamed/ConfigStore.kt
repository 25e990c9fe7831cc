package unnamed

/** The app's switches that pages set and read while it runs. */
object ConfigStore {
    /** Whether the second ad style is chosen (off unless a page turns it on). */
    @JvmField
    var isEnabled: Boolean = false
}
