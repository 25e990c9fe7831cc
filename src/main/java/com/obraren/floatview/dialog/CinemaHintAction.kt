/*
 * Serves as a no-argument callback: invoking it runs perform, which logs a tracking event built
 * from decoded strings and then passes the host to DialogHost.closeDialog.
 */
package com.obraren.floatview.dialog

import android.os.Build

import unnamed.StringDecoder
import unnamed.DialogHost
import unnamed.EventLogger2

/** Reports the event and closes the host dialog. */
class CinemaHintAction(val host: DialogHost) : () -> Unit {

    override fun invoke() {
        perform()
        if (Build.BRAND == ""
            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun perform(): Unit {
        val first = StringDecoder.decode("")
        val second = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // The four decoded values are spread as varargs after the first, so track receives five
        // strings in that order.
        EventLogger2.track(first, *second)
        DialogHost.closeDialog(host)
        if (1 shl 26 > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
