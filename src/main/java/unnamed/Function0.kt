package unnamed

/** A callback without argument (the app's own form; its result [R] is the "no value" Unit, so it returns nothing). */
fun interface Function0<out R> {
    operator fun invoke()
}
