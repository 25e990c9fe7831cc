package com.obraren.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraren.weather.R

/**
 * The chosen voice-broadcast plan: its style and the background it gives the weather pages. The plan's own
 * backgrounds come with its download; until one is chosen the city plan (the weather's own background) holds.
 */
class VoicePlanModel {
    @JvmField
    val mutableStyleType = MutableLiveData<Int>()

    companion object {
        @JvmField
        val instance = VoicePlanModel()

        /** The background of the chosen plan. */
        @JvmField
        var backgroundRes: Int = R.drawable.bg_voice_plan_city

        @JvmStatic
        fun getBackgroundRes(): Int = backgroundRes
    }
}
