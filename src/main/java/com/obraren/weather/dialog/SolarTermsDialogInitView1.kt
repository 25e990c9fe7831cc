/*
 * Click handler, run as a no-argument function, that logs an event and toggles a like flag shared
 * through a BooleanRef, setting the dialog's like icon from the flag's value before the toggle.
 * Each call flips the flag once, so repeated clicks alternate the icon.
 */
package com.obraren.weather.dialog

import android.os.Build
import com.obraren.weather.R
import kotlin.jvm.internal.Ref
import unnamed.EventLogger2
import unnamed.SolarTermsDialog
import unnamed.StringDecoder

/**
 * The flag lives in a Ref.BooleanRef, so the flip done here is seen by whoever created the handler
 * and by the next call.
 */
class SolarTermsDialogInitView1(
    private val isLike: Ref.BooleanRef,
    private val dialog: SolarTermsDialog
) : () -> Any {
    /**
     * The result is always Unit, returned as Any to fit the function type.
     */
    override fun invoke(): Any {
        toggleLike()
        val result = Unit
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return result
    }

    // Logs the click, then swaps the like icon and flips the state.
    private fun toggleLike() {
        EventLogger2.log(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(if (isLike.element) "" else ""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // The icon follows the old state: true shows like_disable and leaves the flag false; false
        // shows like_enable and leaves it true.
        if (isLike.element) {
            val binding = dialog.binding
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // With a null binding no icon is set, yet the flag still flips below.
            binding?.likeImage?.setImageResource(R.drawable.like_disable)
        } else {
            val binding = dialog.binding
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            binding?.likeImage?.setImageResource(R.drawable.like_enable)
        }
        // The flip comes last, so the log and the icon both see the prior value.
        isLike.element = !isLike.element
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
