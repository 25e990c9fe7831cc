/*
 * Shows a horizontal list of nearby-location weather inside one page row. bindData checks that it
 * received a WPageDataBean and creates the adapter and both view models once per holder. It then
 * sets up the RecyclerView and calls loadWeatherData. loadWeatherData reads the stored current
 * city, looks up its city entries and, when the second entry matches, fetches a list
 * asynchronously. The fetched list goes to the same adapter.
 */
package com.lanbefen.weather.fragment.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.telravik.tool.network.response.IResponse
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.holder.BaseHolder
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.PeripheryWeatherHolderBinding
import com.obraren.weather.fragment.adapter.PeripheryWeatherItemAdapter
import com.obraren.weather.model.bean.PeripheryWeatherBean
import com.lanbefen.weather.viewmodel.CityManagerViewModel
import com.lanbefen.weather.viewmodel.CitySearchViewModel
import unnamed.AppSettings
import unnamed.CityInfoService
import unnamed.EventTracker2
import unnamed.RequestFactory
import unnamed.ResourceKeys
import unnamed.StringDecoder

class PeripheryWeatherHolder(private val context: Context, parent: ViewGroup) : BaseHolder(
    LayoutInflater.from(context).inflate(R.layout.periphery_weather_holder, parent, false)
) {

    /**
     * The binding wraps itemView, which was inflated with attachToRoot false so that the parent
     * RecyclerView attaches it.
     */
    private val binding = PeripheryWeatherHolderBinding.bind(itemView)

    /**
     * The adapter is created on the first bind and reused afterwards, so the network callback
     * always writes into the adapter the list is showing.
     */
    private var adapter: PeripheryWeatherItemAdapter? = null

    /**
     * Both view models are public and nullable, so an owner can assign them before binding;
     * otherwise bindData builds them from the application context.
     */
    var cityManagerViewModel: CityManagerViewModel? = null
    var citySearchViewModel: CitySearchViewModel? = null

    /**
     * Any data that is not a WPageDataBean returns before any setup, which leaves the list
     * unconfigured.
     */
    override fun bindData(data: Any?, tag: String) {
        if (data !is WPageDataBean)
            return

        if (adapter == null)
            adapter = PeripheryWeatherItemAdapter()

        if(cityManagerViewModel == null){
            cityManagerViewModel = CityManagerViewModel(Utils.getApp())
        }

        if (citySearchViewModel == null){
            citySearchViewModel = CitySearchViewModel(Utils.getApp())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context,  LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerView.adapter = adapter

        // A tracking event fires each time scrolling settles to idle, for example when a fling
        // ends.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    EventTracker2.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                    )

                }
            }
        })

        loadWeatherData()

    }

    // Requests nearby weather only when the second city entry shares the current city's first three characters
    private fun loadWeatherData(){
        // splitCities breaks the stored current city into parts, and loadCities turns those parts
        // into the entries compared below.
        val service = CityInfoService.getInstance(context)

        val cities = service.splitCities(AppSettings.getCurrentCity())
        val infos = service.loadCities(cities)

        // With fewer than two entries nothing is requested, so the adapter keeps any list it
        // already holds.
        if (infos.size < 2)
            return

        val near = infos[1]
        val nearSuffix = near.take(3)
        // For example, current "ABCD" and entry "ABCX" both give "ABC", so the request proceeds;
        // take(3) on a shorter string returns the whole string.
        val currentSuffix = AppSettings.getCurrentCity().take(3)

        if (nearSuffix != currentSuffix)
            return

        // The request sends the matched entry and a constant 1, and enqueue returns at once, so
        // results arrive after bindData has finished.
        val request = RequestFactory.create(ResourceKeys.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), near)
        request.addParam(StringDecoder.decode(""), 1)
        request.enqueue(object : IResponse<ArrayList<PeripheryWeatherBean>> {
            override fun onSuccess(list: ArrayList<PeripheryWeatherBean>?) {
                // A null result leaves the current list unchanged.
                if (list != null) {
                    adapter?.setData(list)
                }
            }

            // Failures are ignored, so the list keeps whatever it showed before.
            override fun onFailure(code: String?, msg: String?) {
            }
        })
    }
}
