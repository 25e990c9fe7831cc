package unnamed

/** Runs work on the main thread (the app's [TaskScheduler]). */
object HandlerUtil {
    @JvmStatic
    fun post(task: Runnable) {
        TaskScheduler.post(task)
    }

    @JvmStatic
    fun remove(task: Runnable?) {
        if (task != null) TaskScheduler.removeCallbacks(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delay: Long) {
        TaskScheduler.postDelayed(task, delay)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        TaskScheduler.removeCallbacks(task)
    }
}
