/*
 * A callback that calls the activity's refreshAudio; RoomBgClick passes it to the room background
 * dialog so the screen reloads its audio there.
 */
package com.obraren.weathervoice

class RoomBgSelected(private val activity: VoicePlanActivityV2) : () -> Unit {

    override fun invoke() {
        activity.refreshAudio()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

}
