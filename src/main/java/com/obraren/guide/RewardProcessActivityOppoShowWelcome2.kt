package com.obraren.guide

import android.os.Build
import unnamed.EventLogger
import unnamed.StringDecoder
import unnamed.UnitResult
import unnamed.u8975u8070u7e92u7e92u6b1au8070u7e92u8975

class RewardProcessActivityOppoShowWelcome2(
    private val activity: RewardProcessActivityOppo
) : u8975u8070u7e92u7e92u6b1au8070u7e92u8975 {

    override fun invoke(): Any {
        EventLogger.logEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
        activity.showReward(StringDecoder.decrypt(""))
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        val result = UnitResult.VALUE
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return result
    }
}
