package unnamed

/** A page that can show its data again (after the data or the display settings changed). */
interface Refreshable {
    fun refreshData()
}
