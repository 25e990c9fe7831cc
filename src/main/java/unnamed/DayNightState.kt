package unnamed

/** Per city: whether it is night there now, under another name (the map is ConfigStore.nightFlags). */
object DayNightState {
    @JvmStatic
    val nightMap: MutableMap<String, Boolean>
        get() = ConfigStore.nightFlags
}
