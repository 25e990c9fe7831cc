package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs work off the main thread. */
object BackgroundTasks {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
