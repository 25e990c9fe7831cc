/*
 * Callback given to VoicePlanRoomBgDialog that refreshes the fragment's selected images, registers
 * an action, and then rebinds the view model's current page data to the fragment.
 */
package com.obraren.weathervoice

import android.os.Build
import unnamed.ActionRegistry
import unnamed.StringDecoder

class InitListener6Callback(private val fragment: WeatherVoiceFragment6) : () -> Unit {

    override fun invoke(): Unit {
        WeatherVoiceFragment6.defaultCount
        // Images are refreshed first and unconditionally, whether or not page data is present.
        fragment.refreshSelectedImages()


        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        ActionRegistry.register(StringDecoder.decode(""),
                "")
        // Rebinding happens only when page data exists. With a null value, the images are still
        // refreshed but the page binding is left as it was.
        WeatherVoiceFragment6.getVoicePlanModel(fragment).getPageData().value?.also { data ->
            fragment.bindPageData(data)


            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }


        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
