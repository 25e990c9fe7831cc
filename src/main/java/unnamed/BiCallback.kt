package unnamed

/** A callback with two values and a result (the app's own form of a two-argument function). */
fun interface BiCallback<in A, in B, out R> {
    operator fun invoke(a: A, b: B): R
}
