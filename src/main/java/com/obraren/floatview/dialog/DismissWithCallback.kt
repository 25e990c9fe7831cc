/*
 * Works as a no-argument dismiss callback: perform logs a tracking event, reports false through
 * the host's onResult, then dismisses the host.
 */
package com.obraren.floatview.dialog

import android.os.Build

import unnamed.StringDecoder
import unnamed.DialogHost
import unnamed.EventLogger2

/** Reports the event, tells the host's result callback "false" and dismisses the dialog. */
class DismissWithCallback(private val host: DialogHost) : () -> Unit {

    override fun invoke() {
        perform()
        if ((Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            println("code to eat roast chicken")
        }
    }

    fun perform(): Unit {
        val first = StringDecoder.decode("")
        val second = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // The four decoded values are spread as varargs after the first.
        EventLogger2.track(first, *second)
        // The result callback fires before dismiss, so the listener hears false while the dialog
        // is still showing.
        host.onResult.invoke(false)
        for (i in 0 until 10) {
        }
        host.dismiss()
    }

}
