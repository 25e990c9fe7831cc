package com.obraren.guide

import unnamed.EventLogger
import unnamed.StringDecoder
import unnamed.UnitResult
import unnamed.u8975u8070u7e92u7e92u6b1au8070u7e92u8975

class RewardProcessActivityOppoShowFishing2(
    private val activity: RewardProcessActivityOppo
) : u8975u8070u7e92u7e92u6b1au8070u7e92u8975 {

    override fun invoke(): Any {
        EventLogger.logEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
        activity.showReward(StringDecoder.decrypt(""))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        val result = UnitResult.VALUE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }
}
