package unnamed

/** The reward process's start (its progress bar started); nothing reads when it began. */
object ProgressTracker {
    @JvmStatic
    fun begin() {
    }
}
