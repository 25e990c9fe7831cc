package unnamed

/** What the app's ads have done so far in this run. */
object AdState {
    /** The exit ad was shown and closed: the main screen ends the app when it comes back. */
    @JvmField
    var exitAdShown: Boolean = false
}
