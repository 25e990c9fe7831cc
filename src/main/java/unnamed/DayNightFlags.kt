package unnamed

/** Per city: whether it is night there now, under the sun-and-moon card's name (the map is ConfigStore.nightFlags). */
object DayNightFlags {
    @JvmStatic
    val nightFlags: MutableMap<String, Boolean>
        get() = ConfigStore.nightFlags
}
