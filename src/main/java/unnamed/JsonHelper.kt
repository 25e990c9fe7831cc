package unnamed

import com.alibaba.fastjson.JSON

/** JSON of the app's beans (fastjson, as the rest of the app). */
object JsonHelper {
    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T = JSON.parseObject(json, type)

    @JvmStatic
    fun toJson(value: Any?): String = JSON.toJSONString(value)
}
