/*
 * Shows the five room backgrounds as a list dialog. A tap stores the matching drawable in
 * VoicePlanModel.backgroundRes before the dialog closes.
 */
package com.obraren.weather.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.obraren.weather.R
import com.obraren.weather.viewmodel.VoicePlanModel

/** The room background of the voice screens: the city's own weather background or a fixed one; [onSelected] follows. */
class VoicePlanRoomBgDialog(private val activity: Activity, private val onSelected: () -> Unit) {
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.voice_room_bg)
            .setItems(NAMES.map { activity.getString(it) }.toTypedArray()) { d, which ->
                VoicePlanModel.backgroundRes = BACKGROUNDS[which]
                d.dismiss()
                // Runs after backgroundRes is set, so the callback sees the new choice.
                onSelected()
            }
            .show()
    }

    companion object {
        /**
         * Parallel to BACKGROUNDS: the tapped index picks both, so tapping item 2 (cloudy) stores
         * bg_weather_cloudy. Both arrays must keep the same length and order.
         */
        private val NAMES = intArrayOf(
            R.string.voice_room_bg_city, R.string.voice_room_bg_sunny, R.string.voice_room_bg_cloudy,
            R.string.voice_room_bg_rain, R.string.voice_room_bg_snow
        )

        @JvmField
        val BACKGROUNDS = intArrayOf(
            R.drawable.bg_voice_plan_city, R.drawable.bg_weather_sunny, R.drawable.bg_weather_cloudy,
            R.drawable.bg_weather_rain, R.drawable.bg_weather_snow
        )
    }
}
