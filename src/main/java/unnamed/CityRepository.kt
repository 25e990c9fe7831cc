/*
 * Adapts CityInfoService's saved-city query to the weather home's callback, delivering on the main
 * thread either a mutable list or an error text.
 */
package unnamed

import android.content.Context
import com.lanbefen.database.bean.CityInfo

/** The saved cities under the weather home's name: CityInfoService reads them. */
object CityRepository {
    interface CityCallback {
        fun onFailed(error: String)
        fun onCityListLoaded(allCityBeans: MutableList<CityInfo>?)
    }

    class CityQuery(private val context: Context) {
        /**
         * Setting the callback is what starts the read, so each call starts another query.
         */
        fun setCallback(callback: CityCallback) {
            CityInfoService.getInstance(context).query(object : CityInfoService.QueryCallback {
                override fun onSuccess(data: List<CityInfo>?) {
                    // The list is a fresh copy, so it is null only when the query answered null.
                    callback.onCityListLoaded(data?.toMutableList())
                }

                override fun onFailed(errorMessage: String?) {
                    callback.onFailed(errorMessage ?: "")
                }
            })
        }
    }

    @JvmStatic
    fun queryCities(context: Context): CityQuery = CityQuery(context)
}
