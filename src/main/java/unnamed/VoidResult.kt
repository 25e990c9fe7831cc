package unnamed

/** The "no value" result of the app's click actions (Action). */
class VoidResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = VoidResult()
    }
}
