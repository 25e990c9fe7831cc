package unnamed

import com.obraren.location.bean.LocationModel

/** The answer of a location request (LocationRepository.fetch(...).subscribe). */
interface LocationCallback {
    fun onSuccess(locationModel: LocationModel)
    fun onFailure(errorMsg: String)
    fun onTimeout()
}
