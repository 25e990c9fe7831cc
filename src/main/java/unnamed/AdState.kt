package unnamed

/** What the app's ads have done so far in this run. */
object AdState {
    /** The exit ad was shown and closed: the main screen ends the app when it comes back. */
    @JvmField
    var exitAdShown: Boolean = false

    /** The ad unit that the weather page's analytics events name (none is loaded in this build). */
    @JvmField
    var adUnitId: String = ""

    /** Per city: whether it is day there now (from the page data's sunrise and sunset). */
    @JvmField
    val sunTimes: MutableMap<String, Boolean> = HashMap()

    /** Per city: whether the sunset has passed. */
    @JvmField
    val sunsetTimes: MutableMap<String, Boolean> = HashMap()

    /** A guide page has handed on to the home page (set when it navigates there). */
    @JvmField
    var navigating: Boolean = false

    /** Interstitial ads shown in this run (AdLoader2). */
    @JvmField
    var loadCount: Int = 0

    /** [sunTimes] under the name the sun-and-moon card reads: per city, whether it is day there now. */
    @JvmStatic
    val isDay: MutableMap<String, Boolean>
        get() = sunTimes

    /** Per city: whether it is night there now (ConfigStore.nightFlags). */
    @JvmStatic
    val nightStates: MutableMap<String, Boolean>
        get() = ConfigStore.nightFlags
}
