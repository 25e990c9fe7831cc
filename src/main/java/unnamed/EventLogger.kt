package unnamed

/** The app's event log for analytics; the events go to [EventTracker] (the analytics service is not rebuilt). */
object EventLogger {
    @JvmStatic
    fun logEvent(event: String, value: String) {
        EventTracker.trackEvent(event, value)
    }

    private val channels = HashMap<String, androidx.lifecycle.MutableLiveData<Any?>>()

    private fun channel(key: String) = synchronized(channels) { channels.getOrPut(key) { androidx.lifecycle.MutableLiveData() } }

    /** Hands each event posted under [key] to [observer] while [owner] is active (the last one on subscribing). */
    @JvmStatic
    fun subscribe(key: String, owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<Any?>) {
        channel(key).observe(owner, observer)
    }

    @JvmStatic
    fun post(key: String, value: Any?) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) channel(key).value = value
        else channel(key).postValue(value)
    }

    /** An analytics event with its value. */
    @JvmStatic
    fun log(event: String, value: Any) {
        EventTracker.trackEvent(event, value.toString())
    }

    /** Hands each text event posted under [key] to [action] while [owner] is active. */
    @JvmStatic
    fun register(key: String, owner: androidx.lifecycle.LifecycleOwner, action: (String) -> Unit) {
        subscribe(key, owner) { value -> if (value is String) action(value) }
    }

    /** Keeps a value of the event log in the key-value store. */
    @JvmStatic
    fun putString(key: String, value: String) {
        PrefsStore.putString(key, value)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        PrefsStore.putInt(key, value)
    }

    @JvmStatic
    fun logEventWithCount(event: String, count: Int) {
        EventTracker.trackEvent(event, count.toString())
    }

    /** An analytics event with its values. */
    @JvmStatic
    fun logEvent(vararg values: String) {
        EventTracker.trackEvent(*values)
    }
}
