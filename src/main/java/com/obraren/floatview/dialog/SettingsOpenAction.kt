/*
 * Provides a no-argument callback that logs a tracking event and then launches
 * FloatViewSettingActivity through its start helper, using the host's activity as the context and
 * a decoded string as the second argument.
 */
package com.obraren.floatview.dialog

import com.obraren.floatview.FloatViewSettingActivity

import unnamed.StringDecoder
import unnamed.DialogHost
import unnamed.EventLogger2

/** Reports the event and opens the float view settings screen from the host's activity. */
class SettingsOpenAction (
    private val host: DialogHost) : () -> Unit {

    override fun invoke() {
        perform()
        if (1 shl 26 > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    fun perform(): Unit {
        val first = StringDecoder.decode("")
        val second = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // The four decoded values are spread as varargs, so track receives five strings.
        EventLogger2.track(first, *second)
        if (1 shl 26 > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        // The activity is launched after tracking, so the event is already logged even if start
        // throws.
        FloatViewSettingActivity.start(host.activity, StringDecoder.decode(""))
        if (1 shl 26 > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
