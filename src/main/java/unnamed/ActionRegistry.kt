package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The app's event bus keyed by name: [register] sends a value under a key; [observe] gets the values sent after it
 * started, [observeSticky] also the last one sent before.
 */
object ActionRegistry {
    private class Event(val value: Any?, val serial: Int)

    private val channels = HashMap<String, MutableLiveData<Event>>()
    private var serial = 0

    private fun channel(key: String) = channels.getOrPut(key) { MutableLiveData() }

    @JvmStatic
    fun <T> observe(key: String, owner: LifecycleOwner, observer: Observer<T>) {
        val since = serial
        @Suppress("UNCHECKED_CAST")
        channel(key).observe(owner) { if (it.serial > since) observer.onChanged(it.value as T) }
    }

    @JvmStatic
    fun <T> observeSticky(key: String, owner: LifecycleOwner, observer: Observer<T>) {
        @Suppress("UNCHECKED_CAST")
        channel(key).observe(owner) { observer.onChanged(it.value as T) }
    }

    @JvmStatic
    fun <T> register(key: String, owner: LifecycleOwner, observer: Observer<T>) = observe(key, owner, observer)

    @JvmStatic
    fun register(key: String, value: Any?) {
        channel(key).value = Event(value, ++serial)
    }

    /** Sends a value under the key (another name of [register]). */
    @JvmStatic
    fun dispatch(key: String, value: String) {
        register(key, value)
    }

    /** Records that [key] happened (with [value]): the observers of [key] hear it. */
    @JvmStatic
    fun record(key: String, value: String) {
        dispatch(key, value)
    }

    /** Observes a typed key (a date in milliseconds): the observer gets the last value sent as well as the next. */
    @JvmStatic
    fun <T> register(key: String, owner: LifecycleOwner, type: Class<T>, observer: Observer<in T>) =
        observeSticky<T>(key, owner, Observer { observer.onChanged(it) })

    /** Observes the time sent under the key ([update]), the last one sent included. */
    @JvmStatic
    fun <T> registerTimed(key: String, owner: LifecycleOwner, type: Class<T>, observer: Observer<in T>) =
        observeSticky<T>(key, owner, Observer { observer.onChanged(it) })

    /** Sends a typed value (a date in milliseconds) under the key. */
    @JvmStatic
    fun <T> update(key: String, type: Class<T>, value: T) = register(key, value)
}
