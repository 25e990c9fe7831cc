package unnamed

import com.obraren.location.bean.LocationModel

/** The last location the location module found (none until it locates). */
object LocationCache {
    @JvmStatic
    var location: LocationModel? = null
}
