package unnamed

import com.obraren.base_clean.CleanEngine

/** Tells the scan listeners of [holder] how far the scan is: the size found so far and whether it has ended. */
class PathHelper(private val holder: ListenerHolder) {
    val listeners: List<CleanEngine.CleanCallback>
        get() = holder.listeners

    fun onFound(size: Long, finished: Boolean) {
        for (listener in holder.listeners) {
            listener.onProgress(size, finished)
        }
    }
}
