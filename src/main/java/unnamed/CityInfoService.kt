package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lanbefen.database.bean.CityInfo

/**
 * The saved cities (CityInfoDao) under the name the widget, the location and the nearby-cities card use:
 * read off the main thread, answered on it. CityRepository is the weather home's name of the same store.
 */
class CityInfoService private constructor(context: Context) {
    private val context = context.applicationContext

    interface QueryCallback {
        fun onSuccess(data: List<CityInfo>?)
        fun onFailed(errorMessage: String?)
    }

    interface DataCallback {
        fun onSuccess(info: List<CityInfo>?)
        fun onFailed(s: String?)
    }

    private fun <T> read(work: () -> T, done: (T) -> Unit, failed: (String?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        TaskScheduler.schedule(Runnable {
            try {
                val result = work()
                main.post { done(result) }
            } catch (e: Exception) {
                main.post { failed(e.toString()) }
            }
        })
    }

    /** All saved cities, in their display order. */
    fun query(callback: QueryCallback) {
        read({ AppDatabase.get(context).cityInfoDao().getAll() }, callback::onSuccess, callback::onFailed)
    }

    /** The saved cities of the given names (one each, where saved). */
    fun queryCities(names: Array<String>, callback: DataCallback) {
        read({ names.mapNotNull { AppDatabase.get(context).cityInfoDao().findByNameCn(it) } }, callback::onSuccess, callback::onFailed)
    }

    /** The city names in a location text (its parts, split at spaces and commas). */
    fun splitCities(text: String): List<String> = text.split(' ', ',').filter { it.isNotBlank() }

    /** The names of those cities that are saved, in the given order (read on the database's thread, waited for). */
    fun loadCities(names: List<String>): List<String> {
        val reader = java.util.concurrent.Executors.newSingleThreadExecutor()
        try {
            return reader.submit(java.util.concurrent.Callable {
                names.filter { AppDatabase.get(context).cityInfoDao().findByNameCn(it) != null }
            }).get()
        } finally {
            reader.shutdown()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): CityInfoService = CityInfoService(context)

        @JvmStatic
        fun forContext(context: Context): CityInfoService = getInstance(context)
    }

    /** The saved cities, in their display order (the first is the current city). */
    fun locate(callback: DataCallback) {
        read({ AppDatabase.get(context).cityInfoDao().getAll() }, callback::onSuccess, callback::onFailed)
    }
}
