package com.obraren.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obraren.weather.model.bean.CountryWeatherBean
import com.telravik.tool.network.response.IResponse
import unnamed.StatusBarHelper
import unnamed.StringDecoder

/** The China weather map's cities from the app's backend (path and parameter name hidden). */
class ChinaWeatherMapViewModel : ViewModel() {
    /** The cities the screen lists. */
    @JvmField
    val cities = MutableLiveData<List<CountryWeatherBean.ProvincialPointWeatherResponsesDTO>>()

    private var cityList: List<CountryWeatherBean.ProvincialPointWeatherResponsesDTO> = emptyList()

    fun getCityList(): List<CountryWeatherBean.ProvincialPointWeatherResponsesDTO> = cityList

    fun setCities(list: List<CountryWeatherBean.ProvincialPointWeatherResponsesDTO>) {
        cityList = list
        cities.value = list
    }

    /** Loads the weather points of [code] (none: the whole country); a failed request leaves the list as it was. */
    fun loadCity(code: String?) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), code)
            .enqueue(object : IResponse<CountryWeatherBean> {
                override fun onSuccess(data: CountryWeatherBean?) {
                    data?.provincialPointWeatherResponses?.let { setCities(it) }
                }

                override fun onFailure(code: String?, msg: String?) {}
            })
    }
}
