package com.obraren.guide

import unnamed.EventLogger
import unnamed.StringDecoder
import unnamed.u8975u7e92u8975u6b1au8070u7e92u6b1au6b1au77d8u6b1au8070u6b1a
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
        val result = u8975u7e92u8975u6b1au8070u7e92u6b1au6b1au77d8u6b1au8070u6b1a.欚襵襵欚纒欚欚襵
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }
}
