/*
 * Shows the smart-notify screen as a ViewPager2 of city pages with a row of navigation dots whose
 * alpha follows the scroll. After the view exists, initView wires the add-city buttons to onClick,
 * the city dialog to viewModel.addCity and the weather dialog to selectWeatherData, then starts
 * viewModel.loadData and observes weatherLiveData. showCities refills the shared cityList and
 * rebuilds the dots in viewList, and the page callback reads those dots. Lifecycle and click
 * callbacks also report to the analytics FragmentTrackHelper.
 */
package com.obraren.weather.smartnotify

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding2.view.RxView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper.BaseDialog
import com.obraren.weather.dialog.DialogHelper.SmartNotifySelectCityDialog
import com.obraren.weather.dialog.DialogHelper.SmartNotifySelectWeatherDialog
import com.obraren.weather.dialog.DialogHelper.SmartNotifyTipDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.SmartEntity as CityItem
import unnamed.ClickConsumer
import unnamed.CoroutineHelper
import unnamed.CoroutineLauncher
import unnamed.PopupHelper
import unnamed.ResourceDimens
import unnamed.StringDecoder
import unnamed.WeatherData
import unnamed.WeatherObserver
import unnamed.createLazy
import unnamed.dp
import unnamed.provide

@Route(path = "/smartnotify/SmartNotifyFragment")
class SmartNotifyFragment : Fragment(), View.OnClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each dialog is built by the block given to createLazy and reached through value, so the same
     * instance is shown every time.
     */
    private val selectCityDialog = createLazy {
        SmartNotifySelectCityDialog()
    }

    private val cityTipsDialog = createLazy {
        val dialog = SmartNotifyTipDialog()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        dialog
    }

    private val selectWeatherDialog = createLazy {
        SmartNotifySelectWeatherDialog()
    }

    private val deleteDialog = createLazy<BaseDialog> {
        SmartNotifySelectWeatherDialog()
    }

    var weatherData : WeatherData? = null

    /**
     * The adapter keeps this same list object as its items, so it must be changed in place and
     * never reassigned, or the adapter would stop seeing updates.
     */
    private var cityList = arrayListOf<CityItem>()

    private val mCityAdapter = SmartNotifyCityAdapter(this).apply {
        items = cityList
    }

    private var viewList = arrayListOf<View>()

    private lateinit var viewModel: SmartNotifyViewModel

    var launcherHelper : CoroutineLauncher? = null

    /**
     * The margin is halved because each dot gets it on both sides: with the 20dp fallback, every
     * dot has 10dp left and right, so neighbours sit 20dp apart.
     */
    private val dotSize = ResourceDimens.getDimension(R.dimen.smart_notify_nav_dot_size, dp(6)).toInt()
    private val dotMargin = ResourceDimens.getDimension(R.dimen.smart_notify_nav_dot_margin, dp(20)).toInt() / 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.smart_notify_fragment, container, false)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return view
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is set here because initView, which reads it, runs later from
        // onActivityCreated, after this callback.
        viewModel = provide(SmartNotifyViewModel::class.java)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once the view exists, so the findViewById accessors below return the inflated
        // views.
        initView()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Both add-city buttons, the one on the empty state and the one over the pages, lead to
        // the same check.
        if (v?.id?.equals(R.id.sn_city_tv_add_city) == true || v?.id?.equals(R.id.sn_empty_tv_add_city) == true) {
            // At most eight cities: with 8 already listed the tip dialog opens instead of the
            // picker.
            if (cityList.size < 8) {
                selectCityDialog.value.show(childFragmentManager, StringDecoder.decode(""))
            } else {
                cityTipsDialog.value.show(childFragmentManager, StringDecoder.decode(""))
            }
        }
        // The click is reported for any view, whether or not its id matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    private fun initView() {
        PopupHelper.apply {
            attach(sn_empty_tv_add_city, this@SmartNotifyFragment)
            attach(sn_city_tv_add_city, this@SmartNotifyFragment)
        }

        selectCityDialog.value.apply {
            // A labelled lambda, so the empty-name check can leave only this listener.
            listener = listener@{city->
                val cityItem = CityItem().apply {
                    cityName = city.cityName
                    areaCode = city.areaCode
                    cityCode = city.cityCode
                    this.city = city
                }
                // A picked city without a name is dropped and never reaches the view model.
                if (cityItem.cityName.isNullOrEmpty()) return@listener
                viewModel.addCity.value = cityItem
            }
        }
        for (i in 0 until 10) {
        }

        selectWeatherDialog.value.setOnSelectListener {weather->
            selectWeatherData(weather)
        }

        smsn_drink_water?.let {
            // throttleFirst passes the first tap and ignores further taps for two seconds after
            // it.
            RxView.clicks(it).throttleFirst(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClickConsumer)
        }

        smart_notify_viewpager?.apply {
            // Let neighbouring pages draw beyond the pager's bounds
            try {
                (this.getChildAt(0) as? RecyclerView)?.apply {
                    clipChildren = false
                    setClipToPadding(false);
                }
            } catch (ignore: Exception) {

            }

            adapter = mCityAdapter
            setClipChildren(false)
            setClipToPadding(false)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // An offset of 0 means a page has settled, so the dot alphas are left as they
                    // are.
                    if (positionOffset == 0f) {
                        return
                    }
                    // Scrolling from the last page wraps to the first dot: with 3 dots, position 2
                    // at offset 0.3 gives dot 0 alpha 0.3 and dot 2 alpha 0.7.
                    if (position == viewList.size - 1) {
                        viewList[0].alpha = positionOffset
                        viewList[viewList.size - 1].alpha = 1 - positionOffset
                    } else {
                        // Otherwise alpha moves from the current dot to the next: position 0 at
                        // offset 0.25 gives dot 0 alpha 0.75 and dot 1 alpha 0.25.
                        viewList[position].alpha = 1 - positionOffset
                        viewList[position + 1].alpha = positionOffset
                    }
                }
            })
        }

        // Loading starts before the observer is attached, and results arrive through
        // weatherLiveData tied to the view's lifecycle.
        viewModel.loadData(true)
        viewModel.weatherLiveData.observe(viewLifecycleOwner, WeatherObserver(this))
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    private fun selectWeatherData(weatherData: WeatherData) {
        // The choice is stored first because the coroutine reads the field, not the argument, when
        // it runs; a later choice made before it runs would be the one saved.
        this.weatherData = weatherData
        CoroutineHelper.launch(lifecycleScope) {
            viewModel.saveWeather(this@SmartNotifyFragment.weatherData)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each lifecycle override calls super first and then reports the same event to
        // FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    // the views that Kotlin's synthetic properties looked up
    private val sn_empty_tv_add_city: View? get() = view?.findViewById(R.id.sn_empty_tv_add_city)
    private val sn_city_tv_add_city: View? get() = view?.findViewById(R.id.sn_city_tv_add_city)
    private val smsn_drink_water: View? get() = view?.findViewById(R.id.smsn_drink_water)
    private val smart_notify_viewpager: ViewPager2? get() = view?.findViewById(R.id.smart_notify_viewpager)

    /** The stored cities with their weather arrived (WeatherObserver): one page and one navigation dot each. */
    fun showCities(cities: List<CityItem>) {
        // Cleared and refilled in place because the adapter holds this list; the notify call then
        // redraws every page.
        cityList.clear()
        cityList.addAll(cities)
        mCityAdapter.notifyDataSetChanged()
        // The two add buttons swap: no cities shows the empty-state button, any city shows the one
        // over the pages.
        sn_empty_tv_add_city?.visibility = if (cities.isEmpty()) View.VISIBLE else View.GONE
        sn_city_tv_add_city?.visibility = if (cities.isEmpty()) View.GONE else View.VISIBLE
        // viewList (read as the pages scroll) was never filled
        val dots = view?.findViewById<android.widget.LinearLayout>(R.id.smart_notify_nav_dots) ?: return
        // Old dots are removed from both the layout and viewList, so the dot count and list
        // indices match the new cities.
        dots.removeAllViews()
        viewList.clear()
        for (city in cities) {
            // One dot per city, in city order, so dot i belongs to page i as the scroll callback
            // expects.
            val dot = View(context).apply { setBackgroundResource(R.drawable.smart_notify_nav_dot) }
            dots.addView(dot, android.widget.LinearLayout.LayoutParams(dotSize, dotSize).apply {
                leftMargin = dotMargin
                rightMargin = dotMargin
            })
            viewList.add(dot)
        }
    }
}
