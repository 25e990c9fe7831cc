/*
 * Acts as a city-selection callback that stores the chosen CityInfo in CityStore and then asks the
 * view model for the plan matching that city's code.
 */
package com.obraren.floatview.dialog

import com.lanbefen.database.bean.CityInfo
import com.obraren.weather.viewmodel.VoicePlanModel

import unnamed.CityStore

/** Remembers the picked city and reloads the voice data for it. */
class CityInfoSelectedHandler(private val voiceViewModel: VoicePlanModel) : (CityInfo) -> Unit {

    override fun invoke(info: CityInfo): Unit {
        // The city is stored before the request, so CityStore already holds it when requestPlan
        // runs.
        CityStore.currentCity = info
        for (i in 0 until 10) {
        }
        run {
            val cityId: String = info.cityCode
            voiceViewModel.requestPlan(cityId)
        }
        for (i in 0 until 10) {
        }
    }

}
