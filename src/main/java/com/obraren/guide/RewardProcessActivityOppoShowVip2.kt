package com.obraren.guide

import unnamed.ActionRegistry
import unnamed.EventLogger
import unnamed.StringDecoder
import unnamed.UnitResult
import unnamed.u8975u8070u7e92u7e92u6b1au8070u7e92u8975

class RewardProcessActivityOppoShowVip2(
    private val activity: RewardProcessActivityOppo
) : u8975u8070u7e92u7e92u6b1au8070u7e92u8975 {

    override fun invoke(): Any {
        EventLogger.logEvent(
            StringDecoder.decrypt(""),
            *arrayOf<String>(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            )
        )
        ActionRegistry.register(StringDecoder.decrypt(""), "")
        activity.finish()
        for (i in 0 until 10) {
        }
        val result = UnitResult.VALUE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }
}
