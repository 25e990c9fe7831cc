/*
 * Appends each string in order and returns the same builder.
 */
package unnamed

fun StringBuilder.appendAll(vararg value: String): StringBuilder = this.apply {
    value.forEach { append(it) }
}
