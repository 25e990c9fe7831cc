/*
 * Shows an air quality list for one city under a title bar whose address label and fake status bar
 * hide while the list sits at its top. initView first fills an empty cityCode or cityName with
 * defaults and sets up the list and adapter. It then starts loadPageData for cityCode: a non-null
 * result is stored in pageData and handed to the adapter in a posted task, while null closes the
 * screen. The scroll listener added last calls setContentVisible on every scroll. initView and
 * setContentVisible cast binding to the air-quality binding type that inflateBinding builds by
 * hand.
 */
package com.obraren.weather

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.view.FakeStatusBar
import com.obraren.weather.adapter.SummerWeatherAirQualityAdapter
import com.obraren.weather.databinding.EnjoyweatherAirQualityActivityBinding
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import unnamed.EventLogger2
import unnamed.FragmentArgs
import unnamed.HandlerUtil
import unnamed.PageObserver
import unnamed.RuntimeStats
import unnamed.StatusBarHelper
import unnamed.StringDecoder

/**
 * 空气质量
 *
 */
@Route(path = "/enjoyweather/SummerWeatherAirQualityActivity")
class SummerWeatherAirQualityActivity : AbstractActivity<ViewBinding>() {

    /**
     * Set from intent extras by the generated injector; if left empty, initView replaces it with
     * FragmentArgs.defaultName, and the same applies to cityCode with defaultCode.
     */
    @JvmField
    @Autowired(name = "cityName")
    var cityName = ""

    @JvmField
    @Autowired(name = "cityCode")
    var cityCode = ""

    /**
     * Holds the last non-null load result, and the posted adapter task reads it from here.
     */
    private var pageData: WPageDataBean? = null

    var adapter: SummerWeatherAirQualityAdapter? = null
    val viewModel = AppCityWeatherViewModelV2()

    override fun initView() {
        StatusBarHelper.setDarkMode(this, false)

        // TextUtils.isEmpty is true for both null and a zero-length string, so a blank extra also
        // falls back to the default.
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = FragmentArgs.defaultCode()
        }
        if (TextUtils.isEmpty(cityName)) {
            cityName = FragmentArgs.defaultName()
        }

        findViewById<RecyclerView>(R.id.content_recycler_view).layoutManager = LinearLayoutManager(this)
        StatusBarHelper.setBackClickListener(findViewById<ImageView>(R.id.iv_back)) { finish() }

        adapter = SummerWeatherAirQualityAdapter(StringDecoder.decode(""), this, true)
        findViewById<RecyclerView>(R.id.content_recycler_view).adapter = adapter
        // The callback gets the loaded page data or null, and null finishes the activity because
        // there is nothing to show.
        viewModel.loadPageData(cityCode, false, {
            if (it != null) {
                pageData = it
                // The address label is set only when air quality data is present; otherwise it is
                // left unchanged.
                if (pageData?.airQuality != null) {
                    (binding as EnjoyweatherAirQualityActivityBinding).tvAddress.text = cityName
                }
                // The adapter update is posted rather than run inline, so it re-checks pageData,
                // the adapter and the list view, and skips the update if any of them is null.
                HandlerUtil.post {
                    if (pageData == null) return@post
                    if (adapter == null || findViewById<RecyclerView>(R.id.content_recycler_view) == null) return@post
                    adapter!!.apply {
                        setData(supportFragmentManager, pageData!!, cityName, cityCode, 0)
                    }
                }
            } else {
                finish()
            }
            Unit
        }, 3)
        EventLogger2.logEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        (binding as EnjoyweatherAirQualityActivityBinding).recyclerView
            .addOnScrollListener(SummerWeatherAirQualityActivityInitListener1(this))
    }

    /**
     * PageObserver receives RuntimeStats data for as long as this activity's lifecycle allows.
     */
    override fun observeData() {
        RuntimeStats.dataLiveData().observe(this, PageObserver(this))
    }


    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.enjoyweather_air_quality_activity, null, false)
        // id always names the view being looked up, so when a lookup fails the exception below
        // reports that missing view.
        var id = R.id.content_recycler_view
        val recyclerView = view.findViewById<RecyclerView>(id)
        if (recyclerView != null) {
            id = R.id.fake_status_bar
            val fakeStatusBar = view.findViewById<FakeStatusBar>(id)
            if (fakeStatusBar != null) {
                id = R.id.iv_back
                val ivBack = view.findViewById<ImageView>(id)
                if (ivBack != null) {
                    id = R.id.title_bar
                    val titleBar = view.findViewById<ConstraintLayout>(id)
                    if (titleBar != null) {
                        id = R.id.tv_address
                        val tvAddress = view.findViewById<TextView>(id)
                        if (tvAddress != null) {
                            // This is reached only when all five child views are found, and the
                            // root view is cast to ConstraintLayout.
                            return EnjoyweatherAirQualityActivityBinding(
                                view as ConstraintLayout,
                                recyclerView,
                                fakeStatusBar,
                                ivBack,
                                titleBar,
                                tvAddress
                            )
                        }
                    }
                }
            }
        }
        // 缺少必需的子视图时，抛出带资源名的异常
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }


    /**
     * 设置内容的可见性
     *
     * 当前情况： 滑动的时候，设置头部分的可见性，和滚动列表
     * @param visible 是否可见
     */
    fun setContentVisible(visible: Boolean) {
        // When visible, the title bar is raised above the list; when hidden, the list is raised
        // instead, so it draws over the title bar.
        if (visible) {
            (binding as EnjoyweatherAirQualityActivityBinding).tvAddress.visibility = View.VISIBLE
            (binding as EnjoyweatherAirQualityActivityBinding).fakeStatusBar.visibility = View.VISIBLE
            (binding as EnjoyweatherAirQualityActivityBinding).titleBar.bringToFront()
        } else {
            (binding as EnjoyweatherAirQualityActivityBinding).tvAddress.visibility = View.GONE
            (binding as EnjoyweatherAirQualityActivityBinding).fakeStatusBar.visibility = View.GONE
            (binding as EnjoyweatherAirQualityActivityBinding).recyclerView.bringToFront()
        }
    }
}
