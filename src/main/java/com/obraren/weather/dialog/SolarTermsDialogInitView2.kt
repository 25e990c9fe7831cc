/*
 * Click handler, run as a no-argument function, that logs an event and then dismisses the dialog
 * it holds.
 */
package com.obraren.weather.dialog

import android.os.Build
import unnamed.EventLogger2
import unnamed.SolarTermsDialog
import unnamed.StringDecoder

class SolarTermsDialogInitView2(private val dialog: SolarTermsDialog) : () -> Any {
    override fun invoke(): Any {
        logAndDismiss()
        val result = Unit
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return result
    }

    /**
     * The log call runs first, so if it throws, dismiss is never reached and the dialog stays
     * open.
     */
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
