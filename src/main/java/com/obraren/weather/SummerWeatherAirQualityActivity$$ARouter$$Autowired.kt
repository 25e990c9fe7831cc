/*
 * Copies cityName and cityCode from the launching intent's extras into a
 * SummerWeatherAirQualityActivity when ARouter injects it. Each field keeps its current value when
 * the intent has no extras or the key is absent, because that value is passed as the getString
 * default.
 */
package com.obraren.weather

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `SummerWeatherAirQualityActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other target type.
        val substitute = target as SummerWeatherAirQualityActivity
        substitute.cityName = if (null == substitute.intent.extras) substitute.cityName else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.cityName)
        substitute.cityCode = if (null == substitute.intent.extras) substitute.cityCode else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.cityCode)
    }
}
