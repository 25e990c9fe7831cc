package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object HandlerUtil {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }

    @JvmStatic
    fun remove(task: Runnable?) {
        if (task != null) handler.removeCallbacks(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delay: Long) {
        handler.postDelayed(task, delay)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        handler.removeCallbacks(task)
    }
}
