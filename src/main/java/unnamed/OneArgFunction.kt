package unnamed

/** A function of one argument. */
interface OneArgFunction<P, R> {
    operator fun invoke(p: P): R
}
