package unnamed

/** A callback with one value and a result (the app's own form of a one-argument function). */
fun interface BooleanCallback<in P, out R> {
    operator fun invoke(p: P): R
}
