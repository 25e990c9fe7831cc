/*
 * Provides a no-argument callback whose perform logs a tracking event from decoded strings and
 * then passes the host to DialogHost.closeDialog.
 */
package com.obraren.floatview.dialog

import android.os.Build

import unnamed.StringDecoder
import unnamed.DialogHost
import unnamed.EventLogger2

/** Reports the event and closes the host dialog. */
class HostRefreshAction(private val host: DialogHost) : () -> Unit {

    override fun invoke() {
        perform()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun perform(): Unit {
        val first = StringDecoder.decode("")
        val second = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // The spread operator passes the four decoded values as separate varargs after the first,
        // giving track five strings.
        EventLogger2.track(first, *second)
        DialogHost.closeDialog(host)
        for (i in 0 until 10) {
        }
    }

}
