package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the app's work: on the main thread (post, postDelayed) or on a background thread (schedule). */
object TaskScheduler {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /** Runs [task] after [period] on the main thread and, when [repeat], again every [period]. */
    @JvmStatic
    fun schedule(context: Context, task: Runnable, repeat: Boolean, period: Long) {
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                task.run()
                if (repeat) mainHandler.postDelayed(this, period)
            }
        }, period)
    }

    @JvmStatic
    fun schedule(task: Runnable) {
        executor.execute(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }

    /** Runs [task] on the main thread (after what is already posted there). */
    @JvmStatic
    fun execute(task: Runnable) {
        mainHandler.post(task)
    }

    /** Runs [task] at once on the main thread, or posts it there from another thread. */
    @JvmStatic
    fun runOnMain(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun postOnMain(task: Runnable) {
        execute(task)
    }
}
