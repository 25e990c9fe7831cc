/*
 * Shows a city's 40-day forecast as a paged calendar card with a detail panel for one day, and
 * styles an unlock row by membership and debug flags. setData starts a 40-day load on the view
 * model and, on its first call, observes forecastView, whose emissions run bindForecast.
 * bindForecast prepends up to six placeholder days chosen by the first day's weekday and slices
 * the list into 14-day pages kept in companion lists. It then builds one pager fragment per
 * non-empty page and ties the dots and llCalendar to the selected page. bindWeatherItem fills the
 * detail panel, both from markSelectedBean while paging and from dates posted through
 * ActionRegistry.
 */
package com.obraren.weather

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.obraren.tools.bean.W40SubResponseBean
import com.obraren.tools.bean.WForecast40DayWeathersBean
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.holder.BaseHolder
import com.obraren.tools.view.textview.RegularTextView
import com.obraren.weather.adapter.MainSectionsPagerAdapter
import com.obraren.weather.databinding.Weather40dayCalendarHolderMainweatherBinding
import com.obraren.weather.fortydays.fragment.Weather40DayCalendarItemFragment
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Observable
import unnamed.ActionRegistry
import unnamed.AdConfig
import unnamed.DateHelper
import unnamed.DebugConfig
import unnamed.HolderClickListener
import unnamed.RuntimeStats
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.TextUtils2
import unnamed.WeatherIconMapper
import unnamed.WeatherObserver

/**
 * The context must be an AppCompatActivity, because init and setData cast it and bindForecast
 * casts itemView.context. The casts are needed to observe LiveData, to get the support fragment
 * manager and to register with ActionRegistry, and any other context throws ClassCastException.
 * mCityCode is the city passed to loadForecast40Day on every setData call.
 */
class MainWeather40DayCalendarHolder(
        val context: Context,
        val mCityCode: String,
        mCityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup
) : BaseHolder(
        LayoutInflater.from(context).inflate(R.layout.weather_40day_calendar_holder_mainweather, parent, false)
) {

    /**
     * Bound to the inflated itemView as the first step of init, before loadBackground writes to
     * it. bindForecast, bindWeatherItem and loadBackground all reach views through it.
     */
    val binding: Weather40dayCalendarHolderMainweatherBinding

    /**
     * Built with its constructor rather than through a ViewModelProvider, so each holder owns a
     * separate instance.
     */
    val viewModel: AppCityWeatherViewModelV2

    /**
     * Blurred once in init from the blur_40days drawable and reused by every loadBackground call.
     * It is put into blurView only on the non-member path.
     */
    var blurBitmap: Bitmap? = null

    /**
     * Pages handed to the pager adapter. bindForecast clears and refills it, so it holds at most
     * three fragments, in page order. It is assigned at the end of init, after loadBackground and
     * the weather observer are set up.
     */
    var fragments: ArrayList<Fragment>

    /**
     * Replaced by a new adapter on every bindForecast call. Reading it before the first call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: MainSectionsPagerAdapter

    /**
     * State shared by every holder instance. Each bindForecast call clears the four lists and
     * resets the three flags before refilling them, and the page-change listener reads the flags
     * later. A second holder binding another city therefore overwrites what the first holder's
     * listener reads.
     */
    companion object {
        /**
         * True when any of the first 14 entries has a highlighted weather type, as judged by
         * hasHighlightedWeather. It decides llCalendar visibility for page 0.
         */
        var firstPageHasWeather = false
        /**
         * Same test for entries 14 to 27, read when page 1 is selected.
         */
        var midPageHasWarning = false
        /**
         * Set as soon as any entry reaches index 28 or later, with no weather test at all. So page
         * 2, whenever it exists, always shows llCalendar.
         */
        var tailPageHasWeather = false
        /**
         * Holds the placeholder days followed by every real day, in order. The three page lists
         * below are index slices of it.
         */
        var weatherBeans: ArrayList<W40SubResponseBean> = ArrayList<W40SubResponseBean>()
        var firstPageBeans: ArrayList<W40SubResponseBean> = ArrayList<W40SubResponseBean>()
        var secondPageBeans: ArrayList<W40SubResponseBean> = ArrayList<W40SubResponseBean>()
        var thirdPageBeans: ArrayList<W40SubResponseBean> = ArrayList<W40SubResponseBean>()

        /**
         * Rebuilds the card from a 40-day response, and the order of steps matters. The lists are
         * cleared before padding, and placeholders go in before real days so that page slicing
         * counts them. markSelectedBean runs during slicing, so the detail panel is filled before
         * the pager appears, and all flags are final before the listener can read them.
         */
        fun bindForecast(holder: MainWeather40DayCalendarHolder, bean: WForecast40DayWeathersBean?) {

            // A null response or a missing index section leaves the card untouched, keeping the
            // previous pages and lists. The forecastView observer in setData forwards null
            // emissions straight here.
            if (bean == null || bean.pageIndexSubResponse == null) {
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                return
            }

            // Each index description goes through a single replace of one decoded string by
            // another. A null description sets the text to null, which a TextView shows as empty.
            holder.itemView.findViewById<RegularTextView>(R.id.tv_tempIndexDesc).text = bean.pageIndexSubResponse?.tempIndexDesc?.replace(StringDecoder.decode(""), StringDecoder.decode(""))
            holder.itemView.findViewById<RegularTextView>(R.id.tv_rainIndexDesc).text = bean.pageIndexSubResponse?.rainIndexDesc?.replace(StringDecoder.decode(""), StringDecoder.decode(""))

            // Holds only the real days. The ActionRegistry observer below searches this list, not
            // weatherBeans, so placeholder days are never bound through it.
            val weatherSubResponseList = bean.weatherSubResponseList

            weatherBeans.clear()
            firstPageBeans.clear()
            secondPageBeans.clear()
            thirdPageBeans.clear()
            firstPageHasWeather = false
            midPageHasWarning = false
            tailPageHasWeather = false


            // The list must have at least one element. An empty list throws
            // IndexOutOfBoundsException here, after the index texts are set and the shared lists
            // are already cleared.
            val firstDay = weatherSubResponseList[0].date
            val simpleDateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
            // Seven labels indexed by DAY_OF_WEEK minus one. This maps Calendar.SUNDAY (1) to
            // index 0 and Calendar.SATURDAY (7) to index 6.
            val weeks = arrayOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            )
            val calendar = Calendar.getInstance()
            // A parse failure is only logged and leaves calendar at the current time. The padding
            // then follows today's weekday instead of the first day's.
            try {
                calendar.time = simpleDateFormat.parse(firstDay)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // DAY_OF_WEEK is always 1 to 7, so this gives 0 to 6, and the clamp below never
            // changes a value that came from Calendar.
            var dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
            if (dayOfWeek < 0) {
                dayOfWeek = 0
            }
            // The branches below test this label against six decoded prefixes in order and stop at
            // the first match. The k-th branch prepends k placeholders, and a label matching none
            // prepends nothing, so the padding is 0 to 6 days.
            val weak = weeks[dayOfWeek]
            for (i in 0 until 10) {
            }

            // 在首日之前补齐无数据的占位日期
            if (weak.startsWith(StringDecoder.decode(""))) {

                // Each placeholder carries isNOData and a date counted back from the current date
                // by getDateDaysAgo, not from firstDay. They are added oldest first, so the
                // three-day branch adds dates 3, 2 and 1 days before today, in that order.
                val weatherBean = W40SubResponseBean()
                weatherBean.date = holder.getDateDaysAgo(1)
                weatherBean.isNOData = true
                weatherBeans.add(weatherBean)

            } else if (weak.startsWith(StringDecoder.decode(""))) {

                val weatherBean1 = W40SubResponseBean()
                weatherBean1.date = holder.getDateDaysAgo(2)
                weatherBean1.isNOData = true
                weatherBeans.add(weatherBean1)

                val weatherBean2 = W40SubResponseBean()
                weatherBean2.date = holder.getDateDaysAgo(1)
                weatherBean2.isNOData = true
                weatherBeans.add(weatherBean2)

            } else if (weak.startsWith(StringDecoder.decode(""))) {

                val weatherBean11 = W40SubResponseBean()
                weatherBean11.date = holder.getDateDaysAgo(3)
                weatherBean11.isNOData = true
                weatherBeans.add(weatherBean11)

                val weatherBean12 = W40SubResponseBean()
                weatherBean12.date = holder.getDateDaysAgo(2)
                weatherBean12.isNOData = true
                weatherBeans.add(weatherBean12)

                val weatherBean13 = W40SubResponseBean()
                weatherBean13.date = holder.getDateDaysAgo(1)
                weatherBean13.isNOData = true
                weatherBeans.add(weatherBean13)

            } else if (weak.startsWith(StringDecoder.decode(""))) {

                val weatherBean11 = W40SubResponseBean()
                weatherBean11.date = holder.getDateDaysAgo(4)
                weatherBean11.isNOData = true
                weatherBeans.add(weatherBean11)

                val weatherBean12 = W40SubResponseBean()
                weatherBean12.date = holder.getDateDaysAgo(3)
                weatherBean12.isNOData = true
                weatherBeans.add(weatherBean12)

                val weatherBean13 = W40SubResponseBean()
                weatherBean13.date = holder.getDateDaysAgo(2)
                weatherBean13.isNOData = true
                weatherBeans.add(weatherBean13)

                val weatherBean14 = W40SubResponseBean()
                weatherBean14.date = holder.getDateDaysAgo(1)
                weatherBean14.isNOData = true
                weatherBeans.add(weatherBean14)

            } else if (weak.startsWith(StringDecoder.decode(""))) {

                val weatherBean11 = W40SubResponseBean()
                weatherBean11.date = holder.getDateDaysAgo(5)
                weatherBean11.isNOData = true
                weatherBeans.add(weatherBean11)

                val weatherBean12 = W40SubResponseBean()
                weatherBean12.date = holder.getDateDaysAgo(4)
                weatherBean12.isNOData = true
                weatherBeans.add(weatherBean12)

                val weatherBean13 = W40SubResponseBean()
                weatherBean13.date = holder.getDateDaysAgo(3)
                weatherBean13.isNOData = true
                weatherBeans.add(weatherBean13)

                val weatherBean14 = W40SubResponseBean()
                weatherBean14.date = holder.getDateDaysAgo(2)
                weatherBean14.isNOData = true
                weatherBeans.add(weatherBean14)

                val weatherBean15 = W40SubResponseBean()
                weatherBean15.date = holder.getDateDaysAgo(1)
                weatherBean15.isNOData = true
                weatherBeans.add(weatherBean15)

            } else if (weak.startsWith(StringDecoder.decode(""))) {

                val weatherBean11 = W40SubResponseBean()
                weatherBean11.date = holder.getDateDaysAgo(6)
                weatherBean11.isNOData = true
                weatherBeans.add(weatherBean11)

                val weatherBean12 = W40SubResponseBean()
                weatherBean12.date = holder.getDateDaysAgo(5)
                weatherBean12.isNOData = true
                weatherBeans.add(weatherBean12)

                val weatherBean13 = W40SubResponseBean()
                weatherBean13.date = holder.getDateDaysAgo(4)
                weatherBean13.isNOData = true
                weatherBeans.add(weatherBean13)

                val weatherBean14 = W40SubResponseBean()
                weatherBean14.date = holder.getDateDaysAgo(3)
                weatherBean14.isNOData = true
                weatherBeans.add(weatherBean14)

                val weatherBean15 = W40SubResponseBean()
                weatherBean15.date = holder.getDateDaysAgo(2)
                weatherBean15.isNOData = true
                weatherBeans.add(weatherBean15)

                val weatherBean16 = W40SubResponseBean()
                weatherBean16.date = holder.getDateDaysAgo(1)
                weatherBean16.isNOData = true
                weatherBeans.add(weatherBean16)
            }

            // Real days follow the placeholders. For example, 3 placeholders plus 40 days leave 43
            // entries in weatherBeans.
            weatherBeans.addAll(weatherSubResponseList)

            // 将日期集合按每页14天分成多个页面
            val size = weatherBeans.size
            // Here is how 43 entries split. Indices 0 to 13 go to page one (3 placeholders plus 11
            // real days), 14 to 27 go to page two, and 28 to 42 go to page three, which therefore
            // holds 15. A later page is non-empty only if every earlier page holds 14.
            if (size > 0) {
                for (i in 0 until size) {

                    // Computed for every entry, placeholders included, from that entry's sunrise
                    // and sunset times. It decides which half-day hasHighlightedWeather examines.
                    val daytime = StatusBarHelper.isDaytime(weatherBeans[i].sunriseTime, weatherBeans[i].sunsetTime)

                    if (i < 14) {
                        // markSelectedBean changes the bean in place and returns that same object,
                        // so the element stays put. Any bean it selects also refreshes the detail
                        // panel, and the last selected bean in index order is the one left shown.
                        weatherBeans[i] = holder.markSelectedBean(weatherBeans[i], i)

                        firstPageBeans.add(weatherBeans[i])
                        if (holder.hasHighlightedWeather(weatherBeans[i], daytime)) {
                            firstPageHasWeather = true
                            // llCalendar is made visible here during binding, for page one only.
                            // The branches that set it to GONE live in onPageSelected.
                            holder.binding.llCalendar.visibility = View.VISIBLE
                        }
                    } else if (i < 28) {
                        weatherBeans[i] = holder.markSelectedBean(weatherBeans[i], i)

                        secondPageBeans.add(weatherBeans[i])
                        if (holder.hasHighlightedWeather(weatherBeans[i], daytime)) {
                            midPageHasWarning = true
                        }
                    } else {
                        weatherBeans[i] = holder.markSelectedBean(weatherBeans[i], i)

                        thirdPageBeans.add(weatherBeans[i])
                        tailPageHasWeather = true
                    }
                }
            }

            // 每组数据创建一个page
            holder.fragments.clear()
            // A fragment is added only for a non-empty page. Because pages fill in order, the
            // fragment index equals the page number, and the position switch in onPageSelected
            // depends on that.
            if (firstPageBeans.size > 0) {
                holder.fragments.add(Weather40DayCalendarItemFragment.newInstance(firstPageBeans))
            }
            if (secondPageBeans.size > 0) {
                holder.fragments.add(Weather40DayCalendarItemFragment.newInstance(secondPageBeans))
            }
            if (thirdPageBeans.size > 0) {
                holder.fragments.add(Weather40DayCalendarItemFragment.newInstance(thirdPageBeans))
            }

            // Attaches the page fragments to the activity's supportFragmentManager. A fresh
            // adapter is built on every bind.
            holder.pagerAdapter = MainSectionsPagerAdapter(
                    (holder.itemView.context as AppCompatActivity).supportFragmentManager
            ).also {
                it.setFragments(holder.fragments)
            }
            holder.itemView.findViewById<ViewPager>(R.id.fragment_container_viewpager)
                    .setAdapter(holder.pagerAdapter)
            holder.itemView.findViewById<ViewPager>(R.id.fragment_container_viewpager).setCurrentItem(0)
            // Draws one dot per fragment with dot 0 highlighted, matching the reset to page 0
            // above. With one page or none, buildIndicator leaves the row empty.
            holder.buildIndicator(holder.fragments.size, 0)
            holder.itemView.findViewById<ViewPager>(R.id.fragment_container_viewpager).addOnPageChangeListener(
                    object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {
                            if (67108864L > System.currentTimeMillis()) {
                                println("i will go to cinema but not a kfc")
                            }
                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            if (Math.floorDiv(12, 10) < 0) {
                                println("no, I am going to eat launch")
                            }
                        }

                        // Recolors the dots, then sets llCalendar from the flag of the page now
                        // shown.
                        override fun onPageSelected(position: Int) {
                            for (i in 0 until 10) {
                            }
                            holder.updateIndicator(position)
                            if (67108864L > System.currentTimeMillis()) {
                                println("i will go to cinema but not a kfc")
                            }
                            // Position 0 uses firstPageHasWeather, position 1 uses
                            // midPageHasWarning, and any higher position uses tailPageHasWeather.
                            // With at most three pages, else covers only page 2, where that flag
                            // is always true.
                            when (position) {
                                0 -> {
                                    val hasWeather = firstPageHasWeather
                                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        println("code to eat roast chicken")
                                    }
                                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        println("i am a java")
                                    }
                                    if (hasWeather) {
                                        holder.binding.llCalendar.visibility = View.VISIBLE
                                    } else {
                                        holder.binding.llCalendar.visibility = View.GONE
                                    }
                                }
                                1 -> {
                                    val hasWarning = midPageHasWarning
                                    if (67108864L > System.currentTimeMillis()) {
                                        println("i will go to cinema but not a kfc")
                                    }
                                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        println("code to eat roast chicken")
                                    }
                                    if (hasWarning) {
                                        holder.binding.llCalendar.visibility = View.VISIBLE
                                    } else {
                                        holder.binding.llCalendar.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    if (tailPageHasWeather) {
                                        holder.binding.llCalendar.visibility = View.VISIBLE
                                    } else {
                                        holder.binding.llCalendar.visibility = View.GONE
                                    }
                                }
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                println("i am a java")
                            }
                        }

                    }
            )

            // Registers with the activity for date strings posted under a decoded key. Each string
            // is compared with every real day's date, and each equal match is bound to the detail
            // panel, so with duplicate dates the last match stays shown. A string that matches no
            // date changes nothing.
            ActionRegistry.register(StringDecoder.decode(""), holder.itemView.context as AppCompatActivity, object : Observer<String>, java.util.Observer {
                override fun onChanged(t: String) {
                    for (i in weatherSubResponseList.indices) {
                        if (weatherSubResponseList[i].date == t) {
                            holder.bindWeatherItem(weatherSubResponseList[i])
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                println("i am a java")
                            }
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                override fun update(o: Observable?, arg: Any?) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }

            })

            holder.binding.llDate.setOnClickListener(HolderClickListener(holder))
            // rlIapUnlock is the same row that loadBackground styles by membership, and the
            // callback attached here goes to AdConfig.showSlot.
            StatusBarHelper.attachCallback(holder.binding.rlIapUnlock) {

                AdConfig.showSlot(7, 0, 0)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            holder.binding.tvTempIndexDesc.isSelected = true
            holder.binding.llTrend.isSelected = true
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    }


    /**
     * Order matters in this block. binding must exist before loadBackground writes to it, and
     * blurBitmap must be computed first, so a non-member sees the blurred image and not null from
     * the first frame.
     */
    init {
        binding = Weather40dayCalendarHolderMainweatherBinding.bind(itemView)
        viewModel = AppCityWeatherViewModelV2()
        blurBitmap = StatusBarHelper.blur(StatusBarHelper.decodeBitmap(R.drawable.blur_40days), 35, false)
        loadBackground()
        // Observed with the activity as owner, so delivery to WeatherObserver stops when the
        // activity is destroyed, not when this holder is recycled.
        RuntimeStats.getWeatherLiveData().observe(context as AppCompatActivity, WeatherObserver(this))
        fragments = ArrayList<Fragment>()
    }

    /**
     * Ignores any data that isn't a WPageDataBean. Otherwise it re-applies the membership styling,
     * so a change of membership shows on rebind. It then asks the view model for 40 days for
     * mCityCode and makes sure bindForecast observes forecastView.
     */
    override fun setData(data: Any?, key: String) {
        if (data !is WPageDataBean) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        loadBackground()
        viewModel.loadForecast40Day(mCityCode, days = 40)
        // Every emission, null included, goes straight to bindForecast, which returns early on
        // null.
        val liveData = viewModel.forecastView
        // the first call observes; a refresh's load reaches the same observer
        if (!liveData.hasObservers()) liveData.observe(itemView.context as AppCompatActivity,
                Observer<WForecast40DayWeathersBean?> { bindForecast(this, it) })
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Checks the debug flags first. In either debug state the unlock row is reset and blurView is
     * left unchanged, whatever the membership. Otherwise non-members get the unlock styling plus
     * blurBitmap in blurView, and members get the reset styling.
     */
    fun loadBackground() {
        if (DebugConfig.isDebugEnabled() || DebugConfig.isDebugMode()) {
            StatusBarHelper.resetStyle(binding.rlIapUnlock)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        if (!RuntimeStats.getUserInfo().isMember) {
            StatusBarHelper.applyStyle(binding.rlIapUnlock)
            binding.blurView.setImageBitmap(blurBitmap)
        } else {
            StatusBarHelper.resetStyle(binding.rlIapUnlock)
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

    }

    /**
     * 更新指示器状态
     */
    fun updateIndicator(selectIndex: Int) {
        // An index at or beyond the current dot count rebuilds the row through buildIndicator and
        // returns without recoloring. Otherwise every existing dot is recolored: the one at
        // selectIndex gets the first drawable and all others get the second.
        if (selectIndex >= itemView.findViewById<LinearLayout>(R.id.ll_indicator).childCount) {
            buildIndicator(selectIndex, selectIndex)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        // The dots counted here are the ones buildIndicator created, one per page after
        // bindForecast.
        val count = itemView.findViewById<LinearLayout>(R.id.ll_indicator).childCount
        for (i in 0 until count) {
            val child = itemView.findViewById<LinearLayout>(R.id.ll_indicator).getChildAt(i)
            child.setBackgroundResource(
                    if (i == selectIndex) {
                        R.drawable.corner_12_solid_ff90c7ff
                    } else {
                        R.drawable.corner_12_solid_4d90c7ff
                    }
            )
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }


    /**
     * Returns true only when weatherType equals one of four decoded constants. The comparison is
     * exact String equality, so it is case-sensitive and any other spelling gives false.
     */
    fun isHighlightedWeatherType(weatherType: String): Boolean {

        var highlighted = false
        if (weatherType == StringDecoder.decode("") ||
                weatherType == StringDecoder.decode("")
                || weatherType == StringDecoder.decode("")
                || weatherType == StringDecoder.decode("")
        ) {
            highlighted = true

        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return highlighted

    }

    /**
     * Fills the detail panel for one day. TextUtils2 first picks the day or night weather for the
     * bean, then both icons, both average temperatures with a degree sign and both custom
     * descriptions are set. It is called from markSelectedBean and from the ActionRegistry
     * observer, so the panel shows whichever bean was bound last.
     */
    fun bindWeatherItem(weatherBean: W40SubResponseBean) {
        val dayItemDesc = weatherBean.dayWeatherCustomDesc

        val nightItemDesc = weatherBean.nightWeatherCustomDesc
        // 1- 判断白天还是夜晚 进行一层筛选
        val daytime = StatusBarHelper.isDaytime(weatherBean.sunriseTime, weatherBean.sunsetTime)
        // During daytime, pickDayWeather runs only if the day description matches, through
        // containsText or the decoded substring, and the night description matches neither. Every
        // other combination, including both matching or neither, uses pickNightWeather. The night
        // branch mirrors this with day and night swapped, so the fallback is always the opposite
        // half-day.
        if (daytime) {
            // 白天
            if (!TextUtils2.containsText("", nightItemDesc, "", nightItemDesc, false, 2)
                    && !nightItemDesc.contains(StringDecoder.decode("")) &&
                    (TextUtils2.containsText("", dayItemDesc, "", dayItemDesc, false, 2) ||
                            dayItemDesc.contains(StringDecoder.decode("")))
            ) {
                TextUtils2.pickDayWeather("", weatherBean.dayWeatherType, weatherBean)

            } else {
                TextUtils2.pickNightWeather("", weatherBean.nightWeatherType, weatherBean)

            }
        } else {
            if (!TextUtils2.containsText("", dayItemDesc, "", dayItemDesc, false, 2)
                    && !dayItemDesc.contains(StringDecoder.decode("")) &&
                    (TextUtils2.containsText("", nightItemDesc, "", nightItemDesc, false, 2) ||
                            nightItemDesc.contains(StringDecoder.decode("")))
            ) {

                TextUtils2.pickNightWeather("", weatherBean.nightWeatherType, weatherBean)
            } else {

                TextUtils2.pickDayWeather("", weatherBean.dayWeatherType, weatherBean)
            }
        }
        // The icons, temperatures and descriptions below are always set from both halves,
        // whichever pick branch ran above.
        binding.ivTodayDaytimeImg.setImageResource(WeatherIconMapper.getIconResource(weatherBean.dayWeatherType, false))
        binding.ivTodayNightImg.setImageResource(WeatherIconMapper.getIconResource(weatherBean.nightWeatherType, true))
        // Each average goes through parseTemperature and toInt(). appendTemperature then writes it
        // with '°' into its own view, using a fresh StringBuilder each time.
        val dayAvg = weatherBean.dayTemperature.avg
        TextUtils2.appendTemperature(StringBuilder(), TextUtils2.parseTemperature(
                "", dayAvg,
                dayAvg
        ).toInt(), '°', binding.tvTodayDaytimeTemperature)
        val nightAvg = weatherBean.nightTemperature.avg
        TextUtils2.appendTemperature(StringBuilder(), TextUtils2.parseTemperature(
                "", nightAvg,
                nightAvg
        ).toInt(), '°', binding.tvTodayNightTemperature)

        binding.tvTodayDaytimeWeather.text = weatherBean.dayWeatherCustomDesc
        binding.tvTodayNightWeather.text = weatherBean.nightWeatherCustomDesc
        for (i in 0 until 10) {
        }
    }

    /**
     * Clears the row first, so a count of 0 or 1 leaves no dots at all. For count 3 and position 0
     * it adds three square views with the first one highlighted. If cpt_5dp resolves to 10 px,
     * each dot is 10 by 10 px with a right margin of (10 × 1.6).toInt() = 16 px.
     */
    fun buildIndicator(count: Int, position: Int) {
        itemView.findViewById<LinearLayout>(R.id.ll_indicator).removeAllViews()
        if (count <= 1) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        val size = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_5dp)
        val lp = LinearLayout.LayoutParams(size, size)
        lp.rightMargin = (size * 1.6).toInt()
        val context = itemView.context
        if (context == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }
        for (i in 0 until count) {
            val indicatorView = View(context)
            indicatorView.setBackgroundResource(
                    if (i == position) {
                        R.drawable.corner_12_solid_ff90c7ff
                    } else {
                        R.drawable.corner_12_solid_4d90c7ff
                    }
            )

            // Every dot is added with the single LayoutParams instance lp, so all dots share one
            // size and margin.
            itemView.findViewById<LinearLayout>(R.id.ll_indicator).addView(indicatorView, lp)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Tests the opposite half-day: during daytime it checks the night type, otherwise the day
     * type. A null type returns false. bindForecast uses the result to set the page flags and to
     * show llCalendar for page one.
     */
    fun hasHighlightedWeather(bean: W40SubResponseBean, daytime: Boolean): Boolean {

        if (daytime) {
            if (bean.nightWeatherType != null) {
                if (isHighlightedWeatherType(bean.nightWeatherType as String)) {
                    for (i in 0 until 10) {
                    }
                    return true
                }
            }
        } else {
            if (bean.dayWeatherType != null) {
                if (isHighlightedWeatherType(bean.dayWeatherType as String)) {
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    return true
                }
            }
        }

        for (i in 0 until 10) {
        }
        return false
    }

    /**
     * Returns the current date minus daysAgo, formatted with a decoded pattern in the default
     * locale. Setting DATE below 1 rolls into the previous month because Calendar is lenient by
     * default. For example, on the 2nd of a month with daysAgo 3, DATE becomes -1, which resolves
     * to the second-to-last day of the previous month.
     */
    @SuppressLint("SimpleDateFormat")
    fun getDateDaysAgo(daysAgo: Int): String {
        // 创建Calendar实例来获取系统当前时间
        val calendar = Calendar.getInstance()

        calendar.time = Date() // 获取当前日期

        // 减去指定天数
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - daysAgo)

        // 创建SimpleDateFormat实例以定义日期格式
        val sdf = SimpleDateFormat(StringDecoder.decode(""))

        // 格式化日期
        val date = sdf.format(calendar.time)
        if (67108864L > TextUtils2.checkedTimeMillis("", date)) {
            println("i will go to cinema but not a kfc")
        }
        return date
    }

    /**
     * Marks the bean selected and binds it to the detail panel when its date, resolved by
     * DateHelper, starts with a decoded prefix. The bean is changed in place and returned as the
     * same object. Beans that don't match keep whatever selected value they already had.
     */
    fun markSelectedBean(weatherBean: W40SubResponseBean, i: Int): W40SubResponseBean {

        val cityDay = DateHelper.resolveDate(weatherBean.date)

        if (cityDay.startsWith(StringDecoder.decode(""))) {
            weatherBean.selected = true
            bindWeatherItem(weatherBean)
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return weatherBean
    }
}
