package unnamed

/** An action without arguments (a click handler in the app's own form). */
fun interface Action<R> {
    operator fun invoke(): R
}
