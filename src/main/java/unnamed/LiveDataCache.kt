/*
 * One shared instance maps each key to a single MutableLiveData, created on first request and
 * returned for that key from then on.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/** Live values shared across the app, one per key. */
class LiveDataCache private constructor() {
    private val values = HashMap<String, MutableLiveData<Any?>>()

    /**
     * Synchronized so concurrent first requests for a key cannot create two values.
     */
    @kotlin.jvm.Synchronized
    fun getLiveData(key: String): MutableLiveData<Any?> = values.getOrPut(key) { MutableLiveData() }

    fun get(key: String): MutableLiveData<Any?> = getLiveData(key)

    companion object {
        private val instance = LiveDataCache()

        @JvmStatic
        fun getInstance(): LiveDataCache = instance
    }
}
