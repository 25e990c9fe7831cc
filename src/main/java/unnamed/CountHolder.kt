package unnamed

/** The counter that an internal build's ad gate reads (stored with the app's settings). */
object CountHolder {
    private const val KEY = "internal_count"

    @JvmStatic
    fun count(): Int = PrefsStore.getLong(KEY, 0L).toInt()
}
