package unnamed

import java.util.Collections

object CollectionUtils2 {
    @JvmStatic
    fun <T> addAll(collection: MutableCollection<T>, items: Array<T>): Boolean = Collections.addAll(collection, *items)
}
