package unnamed

/** Run-time state of the weather home shared between its pages and cards. */
object ConfigStore {
    @JvmField
    var configValue = 0

    @JvmField
    var configCount = 0

    @JvmField
    var configFlag = false

    /** The one-time guide on the realtime card is still to be shown. */
    @JvmField
    var guidePending = false

    @JvmField
    var enabled = false

    /** The name of the page that the analytics events name. */
    @JvmField
    var pageName = ""

    /** Per city code: whether the city's page has its own (large) background. */
    @JvmField
    val configMap: MutableMap<String, Boolean> = HashMap()

    /** Per city name: whether it is night there now. */
    @JvmField
    val nightFlags: MutableMap<String, Boolean> = HashMap()

    /** The zodiac sign the web page chose (its index). */
    @JvmField
    var constellation = 0

    /** [enabled] as its getter names it. */
    @JvmStatic
    val isEnabled: Boolean
        get() = enabled

    /** Per city code: whether it is day there (the air-quality header's background animation). */
    @JvmField
    val cityFlags: MutableMap<String, Boolean> = HashMap()

    /** The sign a calendar page shows first (the first of its list). */
    const val DEFAULT_INDEX = 0
}
