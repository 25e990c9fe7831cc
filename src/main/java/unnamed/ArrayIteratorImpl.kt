package unnamed

/** Iterates over the items of an array, in order ([iterator]). */
internal class ArrayIteratorImpl<T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        if (index >= array.size) throw NoSuchElementException(index.toString())
        return array[index++]
    }
}
