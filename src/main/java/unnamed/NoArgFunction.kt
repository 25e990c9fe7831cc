package unnamed

/** A function without arguments. */
interface NoArgFunction<R> {
    operator fun invoke(): R
}
