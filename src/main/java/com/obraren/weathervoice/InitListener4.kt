/*
 * Callback that logs an event and, if the view model already holds paid shop data, opens a
 * SelectAnchorDialog with that data on the fragment's activity. The dialog gets an
 * InitListener4Callback for the same fragment, so the page can refresh when the dialog calls back.
 */
package com.obraren.weathervoice

import android.os.Build
import com.obraren.weather.dialog.SelectAnchorDialog
import unnamed.EventLogger2
import unnamed.StringDecoder

class InitListener4(private val fragment: WeatherVoiceFragment6) : () -> Unit {

    override fun invoke(): Unit {
        EventLogger2.logEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        // With no shop data yet, no dialog is shown. requireActivity throws if the fragment is not
        // attached to an activity.
        WeatherVoiceFragment6.getVoicePlanModel(fragment).getShopPaidData().value?.also { data ->
            fragment.requireActivity().let { activity ->
                val callback = InitListener4Callback(fragment)
                SelectAnchorDialog(activity, data, callback).show()
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
