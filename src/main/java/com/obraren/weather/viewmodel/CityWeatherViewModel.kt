package com.obraren.weather.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.lanbefen.database.bean.CityInfo
import unnamed.CityRepository

/** A city page's city: the saved city at the page's index (null when there is none). */
class CityWeatherViewModel(application: Application) : AndroidViewModel(application) {
    fun loadCityInfo(index: Int, callback: (CityInfo?) -> Unit) {
        CityRepository.queryCities(getApplication()).setCallback(object : CityRepository.CityCallback {
            override fun onFailed(error: String) {
                callback(null)
            }

            override fun onCityListLoaded(allCityBeans: MutableList<CityInfo>?) {
                callback(allCityBeans?.getOrNull(index))
            }
        })
    }
}
