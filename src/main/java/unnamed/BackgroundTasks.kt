package unnamed

/** Runs work off the main thread (the app's [TaskScheduler]). */
object BackgroundTasks {
    @JvmStatic
    fun execute(task: Runnable) {
        TaskScheduler.schedule(task)
    }
}
