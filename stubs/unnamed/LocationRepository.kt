/*
 * Stand-in for the location SDK that the app's location requests go through (AMap's location client is not
 * served and has no device to ask here): every request ends in onError, so the callers' own fallbacks (the
 * saved cities) run.
 */
package unnamed

import android.content.Context
import com.obraren.location.bean.LocationModel

interface LocationListener {
    fun onCancel()
    fun onError(error: String?)
    fun onLocated(locationModel: LocationModel?)
}

class LocationRepository private constructor() {
    fun requestLocation(listener: LocationListener) {
        listener.onError("no location service")
    }

    companion object {
        @JvmStatic
        fun forContext(context: Context): LocationRepository = LocationRepository()
    }
}
