package unnamed

/** What the app's ads have done so far in this run. */
object AdState {
    /** The exit ad was shown and closed: the main screen ends the app when it comes back. */
    @JvmField
    var exitAdShown: Boolean = false

    /** A guide page has handed on to the home page (set when it navigates there). */
    @JvmField
    var navigating: Boolean = false
}
