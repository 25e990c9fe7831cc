/*
 * Air quality detail screen that lists a city's page data in a RecyclerView. onCreate reads the
 * current city code and name from FragmentArgs and a page type from the arguments. initData then
 * calls initView, which builds a fresh adapter and asks the view model for page data. The load
 * callback stores the result in pageData and posts the binding step through HandlerUtil. When the
 * fragment becomes visible again, setUserVisibleHint re-reads the city and rebuilds the list, but
 * only after onCreate has run and an adapter exists.
 */
package com.obraren.weather

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.adapter.SummerWeatherAirQualityAdapter
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import unnamed.EventLogger2
import unnamed.FragmentArgs
import unnamed.HandlerUtil
import unnamed.StringDecoder

/**
 * 天气空气质量详情页
 */
@Route(path = "/enjoyweather/SummerWeatherAirQualityFragment")
class SummerWeatherAirQualityFragment : LayoutBaseFragment() {

    /**
     * Constructed directly with the fragment, so each fragment instance owns its own view model.
     */
    private val weatherViewModel = AppCityWeatherViewModelV2()

    private var adapter: SummerWeatherAirQualityAdapter? = null
    private var pageType = 0
    /**
     * Set in onCreate so that setUserVisibleHint does not read arguments before the fragment is
     * created.
     */
    private var loaded = false
    /**
     * Written by the load callback and read back inside the posted block.
     */
    private var pageData: WPageDataBean? = null
    private var cityCode: String = ""
    private var cityName: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loaded = true
        cityCode = FragmentArgs.getCurrentCityCode()
        cityName = FragmentArgs.getCurrentCityName()
        // requireArguments throws if the fragment has no arguments bundle; getInt falls back to 0
        // when the key is absent.
        pageType = requireArguments().getInt(StringDecoder.decode(""))

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        for (i in 0 until 10) {
        }
    }

    fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)
        // The non-null assertion throws if initView runs before the layout is inflated.
        view?.findViewById<RecyclerView>(R.id.content_recycler_view)!!.layoutManager =
            linearLayoutManager

        // Each call replaces the previous adapter, so a refresh discards earlier bound data.
        adapter = SummerWeatherAirQualityAdapter(StringDecoder.decode(""), requireContext(), false)

        view?.findViewById<RecyclerView>(R.id.content_recycler_view)!!.adapter = adapter
        weatherViewModel.loadPageData(cityCode, false, {
            pageData = it
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // Binding is deferred to the posted block instead of running in the callback itself.
            HandlerUtil.post {
                // Snapshot taken for the null check below.
                val bean = pageData
                for (i in 0 until 10) {
                }
                // Bind only once the data has arrived and the list is still attached to a view
                if (bean != null && adapter != null) {
                    if (view?.findViewById<View>(R.id.content_recycler_view) != null) {
                        val currentAdapter = adapter!!
                        val data = pageData!!
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                        // Passes childFragmentManager, which needs the fragment still attached;
                        // the view lookup above only binds while the list still exists.
                        currentAdapter.setData(childFragmentManager, data, cityName, cityCode, pageType)
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // Returned because the callback lambda is expected to yield Unit.
            Unit
        }, 1)

    }

    override fun getLayoutId(): Int {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        // The inflated layout must contain content_recycler_view, or initView fails.
        return R.layout.enjoyweather_air_quality_fragment
    }

    override fun initData() {

        initView()
        // Logs an event on every initData call.
        EventLogger2.log(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        if ((12).floorDiv(10) < 0) {
            println("no, I am going to eat launch")
        }

    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The city may have changed since the last display, so it is re-read before initView
        // reloads it.
        if (loaded && adapter != null && isVisibleToUser) {
            cityCode = FragmentArgs.getCurrentCityCode()
            cityName = FragmentArgs.getCurrentCityName()
            pageType = requireArguments().getInt(StringDecoder.decode(""))
            initView()
            adapter!!.notifyDataSetChanged()
        }
        if (Build.BRAND == "") {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

}
