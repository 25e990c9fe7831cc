package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/** The app's event bus: values sent under a key reach the observers of that key. */
object ActionRegistry {
    private val channels = ConcurrentHashMap<String, MutableLiveData<String>>()

    private fun channel(key: String): MutableLiveData<String> = channels.getOrPut(key) { MutableLiveData() }

    @JvmStatic
    fun observe(key: String, owner: LifecycleOwner, observer: Observer<String>) {
        channel(key).observe(owner, observer)
    }

    @JvmStatic
    fun dispatch(key: String, value: String) {
        channel(key).postValue(value)
    }
}
