package unnamed

import com.obraren.base_clean.CleanEngine
import java.util.concurrent.CopyOnWriteArrayList

/** The listeners of the clean engine's clean. */
class CallbackHolder {
    val listeners: MutableList<CleanEngine.ScanListener> = CopyOnWriteArrayList()
}
