/*
 * Callback that logs an event and opens a VoicePlanRoomBgDialog on the fragment's activity. The
 * dialog gets an InitListener6Callback, which refreshes the fragment when the dialog calls back.
 */
package com.obraren.weathervoice

import com.obraren.weather.dialog.VoicePlanRoomBgDialog
import unnamed.EventLogger2
import unnamed.StringDecoder

class InitListener6(private val fragment: WeatherVoiceFragment6) : () -> Unit {

    override fun invoke(): Unit {
        EventLogger2.logEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        // requireActivity throws when the fragment is detached, so this must run while the
        // fragment is attached.
        fragment.requireActivity().let { activity ->
            val callback = InitListener6Callback(fragment)
            VoicePlanRoomBgDialog(activity, callback).show()
        }


        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
