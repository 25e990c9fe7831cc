package unnamed

import com.alibaba.fastjson.JSONObject
import com.obraren.weather.fortydays.holder.Weather40DayMainEntranceHolder
import com.telravik.tool.network.response.IResponse

/** The 40-day entrance card's data arrived: the card shows it (its summary text). */
class Entrance40DayClickListener(private val holder: Weather40DayMainEntranceHolder) : IResponse<JSONObject> {
    override fun onSuccess(data: JSONObject?) {
        holder.bind(data)
    }

    override fun onFailure(code: String?, msg: String?) {
        holder.bind(null)
    }
}
