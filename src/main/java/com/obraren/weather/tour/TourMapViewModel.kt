package com.obraren.weather.tour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obraren.tools.bean.ScenicSpotIndexBean
import com.obraren.tools.bean.ScenicSpotSearchBean
import com.telravik.tool.network.response.IResponse
import unnamed.StatusBarHelper
import unnamed.StringDecoder

/** The scenic-spot search's data from the app's backend (paths and parameter names hidden). */
class TourMapViewModel : ViewModel() {
    /** The result of the last search; a failed search gives an empty result. */
    @JvmField
    val searchResultData = MutableLiveData<ScenicSpotSearchBean>()

    private val searchData = MutableLiveData<ScenicSpotIndexBean>()

    /** The hot spots (also the recommendations of an empty result). */
    fun getSearchData(): LiveData<ScenicSpotIndexBean> = searchData

    /** Asks for the spots of [searchKey] ([refresh] changes nothing in the request); a failed request leaves the list as it was. */
    fun requestCityList(searchKey: String?, refresh: Boolean) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), searchKey)
            .enqueue(object : IResponse<ScenicSpotIndexBean> {
                override fun onSuccess(data: ScenicSpotIndexBean?) {
                    if (data != null) searchData.value = data
                }

                override fun onFailure(code: String?, msg: String?) {}
            })
    }

    fun doSearch(keyword: String?) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), keyword)
            .enqueue(object : IResponse<ScenicSpotSearchBean> {
                override fun onSuccess(data: ScenicSpotSearchBean?) {
                    searchResultData.value = data ?: ScenicSpotSearchBean()
                }

                override fun onFailure(code: String?, msg: String?) {
                    searchResultData.value = ScenicSpotSearchBean()
                }
            })
    }
}
