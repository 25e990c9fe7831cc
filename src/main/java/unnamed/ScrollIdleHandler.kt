package unnamed

import android.os.Handler
import android.os.Looper

/** Reports (to analytics) that a card list stayed still for a second after a scroll. */
object ScrollIdleHandler {
    private val handler = Handler(Looper.getMainLooper())
    private val report = Runnable { EventTracker.trackEvent("scroll_idle") }

    @JvmStatic
    fun schedule() {
        handler.removeCallbacks(report)
        handler.postDelayed(report, 1000L)
    }

    @JvmStatic
    fun cancel() {
        handler.removeCallbacks(report)
    }

    @JvmStatic
    fun start() = schedule()

    @JvmStatic
    fun stop() = cancel()

    @JvmStatic
    fun reset() = cancel()

    @JvmStatic
    fun commit() = schedule()
}
