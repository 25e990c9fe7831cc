package unnamed

/**
 * Returns an [Iterator] that iterates over the items of the array.
 */
public fun <T> iterator(array: Array<out T>): Iterator<T> = ArrayIteratorImpl(array)
