package com.obraren.weather.dialog

import android.os.Build
import unnamed.EventLogger2
import unnamed.SolarTermsDialog
import unnamed.StringDecoder
import unnamed.UnitResult
import unnamed.u8975u8070u7e92u7e92u6b1au8070u7e92u8975

class SolarTermsDialogInitView2(private val dialog: SolarTermsDialog) : u8975u8070u7e92u7e92u6b1au8070u7e92u8975 {
    override fun invoke(): Any {
        logAndDismiss()
        val result = UnitResult.VALUE
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return result
    }

    private fun logAndDismiss() {
        EventLogger2.log(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        dialog.dismiss()
        for (i in 0 until 10) {
        }
    }
}
