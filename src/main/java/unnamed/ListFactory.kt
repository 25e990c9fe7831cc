package unnamed

/** Builds the app's string lists. */
object ListFactory {
    @JvmStatic
    fun createList(vararg values: String): ArrayList<String> = arrayListOf(*values)

    @JvmStatic
    fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
}
