package com.lanbefen.weather.viewmodel

import androidx.lifecycle.ViewModel
import com.obraren.tools.bean.WLifeIndexBean
import com.telravik.tool.network.response.IResponse
import unnamed.RequestFactory
import unnamed.ResourceKeys
import unnamed.StringDecoder

/**
 * A city's life indices from the app's backend (the network module), kept by index type: the life-index card
 * shows the list and the text of type 20. Its path and parameter name are hidden strings, as in the other requests.
 */
class LifeIndicesViewModel : ViewModel() {
    private val indices = LinkedHashMap<Int, WLifeIndexBean>()

    /** Loads the city's indices; the callback gets the list, or null when the request fails. */
    fun loadLifeIndices(cityCode: String, callback: (List<WLifeIndexBean>?) -> Unit) {
        val request = RequestFactory.create(ResourceKeys.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), cityCode)
        request.enqueue(object : IResponse<ArrayList<WLifeIndexBean>> {
            override fun onSuccess(list: ArrayList<WLifeIndexBean>?) {
                indices.clear()
                list?.forEach { indices[it.indexTypeId] = it }
                callback(list)
            }

            override fun onFailure(code: String?, msg: String?) {
                callback(null)
            }
        })
    }

    fun loadIndices(cityCode: String, callback: (List<WLifeIndexBean>?) -> Unit) = loadLifeIndices(cityCode, callback)

    /** The last loaded indices by index type. */
    fun getLifeIndices(): Map<Int, WLifeIndexBean> = indices

    fun indexList(): Map<Int, WLifeIndexBean> = indices
}
