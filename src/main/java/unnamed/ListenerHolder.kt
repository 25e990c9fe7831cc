package unnamed

import com.obraren.base_clean.CleanEngine
import java.util.concurrent.CopyOnWriteArrayList

/** The listeners of the clean engine's scan. */
class ListenerHolder {
    val listeners: MutableList<CleanEngine.CleanCallback> = CopyOnWriteArrayList()
}
