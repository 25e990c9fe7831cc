package unnamed

/** The weather home's loading state: whether a page still waits for its first data. */
class ProgressController private constructor() {
    var showing = false

    fun hide() {
        showing = false
    }

    companion object {
        private val instance = ProgressController()

        @JvmStatic
        fun getInstance(): ProgressController = instance

        @JvmStatic
        fun reset() {
            instance.showing = true
        }
    }
}
