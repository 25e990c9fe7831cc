package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lanbefen.database.bean.CityInfo

/** The saved cities: reads them from the database (CityInfoDao) off the main thread, answers on the main thread. */
object CityRepository {
    interface CityCallback {
        fun onFailed(error: String)
        fun onCityListLoaded(allCityBeans: MutableList<CityInfo>?)
    }

    class CityQuery(private val context: Context) {
        fun setCallback(callback: CityCallback) {
            val main = Handler(Looper.getMainLooper())
            TaskScheduler.schedule(Runnable {
                try {
                    val cities = AppDatabase.get(context).cityInfoDao().getAll()
                    main.post { callback.onCityListLoaded(cities) }
                } catch (e: Exception) {
                    main.post { callback.onFailed(e.toString()) }
                }
            })
        }
    }

    @JvmStatic
    fun queryCities(context: Context): CityQuery = CityQuery(context)
}
