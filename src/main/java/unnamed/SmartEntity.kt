package unnamed

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.obraren.weather.model.bean.Forecast15DayBean

/**
 * A smart-notify city (Room, SmartDao): which weather it is notified of (1 air quality, 2 rain, 3 temperature,
 * 4 all of them). The smart-notify screen calls it CityItem; the chosen city and the loaded forecast are not stored.
 */
@Entity(tableName = "smartentity")
class SmartEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var cityName: String? = null
    var areaCode: String? = null
    var cityCode: String? = null
    var type: Int = 4

    @Ignore
    var city: Any? = null

    @Ignore
    var forecasts: ArrayList<Forecast15DayBean>? = null
}
