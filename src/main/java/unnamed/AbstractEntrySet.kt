/*
 * Base for entry-set views whose final contains routes to doContains, which subclasses implement.
 */
package unnamed

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return doContains(element)
    }

    abstract override fun remove(element: E): Boolean

    abstract fun doContains(entry: Map.Entry<K, V>): Boolean
}
