package unnamed

import java.util.Collections

object CollectionUtils2 {
    @JvmStatic
    fun <T> addAll(collection: MutableCollection<T>, items: Array<T>): Boolean = Collections.addAll(collection, *items)

    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.toList()

    /** The item at the index, or null past the end. */
    @JvmStatic
    fun <T> getItem(list: List<T>, index: Int): T? = list.getOrNull(index)
}
