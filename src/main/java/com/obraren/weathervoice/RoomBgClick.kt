/*
 * A callback that opens a VoicePlanRoomBgDialog for the activity, with RoomBgSelected as the
 * dialog's callback, and then logs one event through EventLogger2.
 */
package com.obraren.weathervoice

import android.os.Build

import com.obraren.weather.dialog.VoicePlanRoomBgDialog

import unnamed.EventLogger2
import unnamed.StringDecoder

class RoomBgClick(private val activity: VoicePlanActivityV2) : () -> Unit {

    override fun invoke() {

        // RoomBgSelected holds this same activity, so invoking it refreshes this screen's audio.
        val roomBgDialog = VoicePlanRoomBgDialog(activity, RoomBgSelected(activity))
        roomBgDialog.show()


        // Logged right after show() is called rather than from the selection callback, so the
        // event marks the dialog being opened.
        EventLogger2.logEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
    }

}
