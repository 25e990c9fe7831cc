/*
 * Shows a city's 15-day forecast in two switchable forms: a horizontal trend list (RecyclerView)
 * and a three-page list (ViewPager with dot indicators). The constructor inflates and binds the
 * layout, wires scroll logging, the two mode tabs, the click handlers and the LiveData observers.
 * bindData then takes a WPageDataBean and computes the temperature extremes for both the holder
 * and the adapter. It feeds the adapter, splits the days into the shared companion lists, starts
 * the 40-day load and rebuilds the pager fragments and dots. onResume and onPause pass on to the
 * child holders that are currently attached.
 */
package com.obraren.weather.holder._15days

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obraren.tools.bean.WForecast15DayBean
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.Weather40DayActivity2
import com.obraren.weather.adapter.BaseWeather15DayAdapter
import com.obraren.weather.databinding.Weather15dayHolderMainweatherBinding
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import unnamed.AdGlobalConfig
import unnamed.BuyClickHandler
import unnamed.ClickHandler
import unnamed.DebugConfig
import unnamed.EventLogger2
import unnamed.FeatureFlags2
import unnamed.LiveDataObserver
import unnamed.PageDataObserver
import unnamed.Preferences
import unnamed.RuntimeStats
import unnamed.ScrollIdleHandler
import unnamed.StatusBarHelper
import unnamed.StringDecoder

/**
 * 天气界面-15日天气数据列表Holder
 *
 */
public class MainWeather15DayHolder(
  val context: Context,
  private val mCityCode: String,
  val mCityName: String,
  private val fragmentManager: FragmentManager,
  parent: ViewGroup, mPosition: Int
) :
  BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_15day_holder_mainweather, parent, false)) {

  /**
   * These lists live in the companion object, so every holder instance shares them; each bindData
   * clears and refills them, and the most recent bind decides their contents.
   */
  companion object {
    val forecastFirstFive = ArrayList<WForecast15DayBean>()
    val forecastSixToTen = ArrayList<WForecast15DayBean>()
    val forecastElevenToFifteen = ArrayList<WForecast15DayBean>()
  }

  private var binding: Weather15dayHolderMainweatherBinding
  private val viewModel: AppCityWeatherViewModelV2
  private val adapter: BaseWeather15DayAdapter
  private val fragments = mutableListOf<Fragment>()
  /**
   * Time of the last logged rightward scroll, used by onScrolled to log at most once per second.
   */
  private var lastScrollTime = 0L

  /**
   * Temperature extremes written by computeTemperatureRange; they stay 0 until the first bind.
   */
  private var minLow = 0
  private var maxLow = 0
  private var maxHigh = 0
  private var minHigh = 0

  init {
    // The binding must exist before anything below touches its views, so this runs first.
    binding = Weather15dayHolderMainweatherBinding.bind(itemView)
    viewModel = AppCityWeatherViewModelV2()
    adapter = BaseWeather15DayAdapter(mCityName, mCityCode)
    binding.contentRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    // Keeps up to 50 off-screen item views in the cache so they can return without being rebound,
    // which covers a full 15-day row.
    binding.contentRecyclerView.setItemViewCacheSize(50)
    binding.contentRecyclerView.adapter = adapter
    // Only calls super, so every item keeps the default offsets.
    binding.contentRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
      }
    })
    binding.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Runs only once scrolling has settled: it logs the event, then calls cancel before
        // schedule on ScrollIdleHandler each time.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          EventLogger2.logEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
          )
          ScrollIdleHandler.cancel()
          ScrollIdleHandler.schedule()
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // report horizontal scrolling at most once per second
        if (dx > 0 && System.currentTimeMillis() - lastScrollTime > 1000) {
          // Only a positive dx (rightward content movement) counts; leftward or purely vertical
          // scrolls never log. For example, two right scrolls 400 ms apart produce one event.
          lastScrollTime = System.currentTimeMillis()
          EventLogger2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        }
      }
    })

    // Block for the trend tab: it highlights tvTendency, shows the RecyclerView and its container,
    // and hides the pager and its indicator row.
    StatusBarHelper.runWhenVisible(binding.tvTendency) {
      getBinding(this).tvTendency.setBackgroundResource(R.drawable.tv_tendency_list)
      getBinding(this).tvTendency.setTextColor(Color.parseColor(StringDecoder.decode("")))
      getBinding(this).tvList.setTextColor(Color.parseColor(StringDecoder.decode("")))
      getBinding(this).tvList.setBackgroundResource(0)
      getBinding(this).contentRecyclerView.visibility = View.VISIBLE
      getBinding(this).llContentView.visibility = View.VISIBLE
      getBinding(this).contentListViewPager.visibility = View.GONE
      getBinding(this).llIndicator.visibility = View.GONE
    }
    // Block for the list tab: the exact mirror of the trend block, so one mode's views are visible
    // while the other's are gone.
    StatusBarHelper.runWhenVisible(binding.tvList) {
      getBinding(this).tvTendency.setBackgroundResource(0)
      getBinding(this).tvTendency.setTextColor(Color.parseColor(StringDecoder.decode("")))
      getBinding(this).tvList.setTextColor(Color.parseColor(StringDecoder.decode("")))
      getBinding(this).tvList.setBackgroundResource(R.drawable.tv_tendency_list)
      getBinding(this).contentRecyclerView.visibility = View.GONE
      getBinding(this).llContentView.visibility = View.GONE
      getBinding(this).contentListViewPager.visibility = View.VISIBLE
      getBinding(this).llIndicator.visibility = View.VISIBLE
    }

    binding.tvGoDetail.setOnClickListener(ClickHandler(this))
    binding.llOpenMore.setOnClickListener(BuyClickHandler(this))
    // Both observers cast context to AppCompatActivity, so the holder must be created with an
    // AppCompatActivity context, or the cast throws ClassCastException.
    RuntimeStats.getWeatherLiveData().observe(context as AppCompatActivity, WeatherObserver2(this))
    RuntimeStats.getVipLiveData().observe(context as AppCompatActivity, LiveDataObserver(this))
  }

  /**
   * Helper that reads self.binding; the tab lambdas above use it to reach the views.
   */
  private fun getBinding(self: MainWeather15DayHolder): Weather15dayHolderMainweatherBinding = self.binding

  private fun updateIndicatorSelection(
    self: MainWeather15DayHolder,
    position: Int
  ) {
    // A position at or beyond the current dot count is not styled in place; the row is instead
    // rebuilt by buildIndicator with position as both the size and the selected index.
    if (position >= self.binding.llIndicator.childCount) {
      buildIndicator(position, position)
      return
    }

    // The selected dot is width by height from these two dimensions; unselected dots are squares
    // with the height as their side.
    val indicatorSelectedWidth: Int = self.itemView.context.resources.getDimensionPixelSize(R.dimen.cpt_14dp)
    val indicatorSelectedHeight: Int = self.itemView.context.resources.getDimensionPixelSize(R.dimen.cpt_6dp)


    for (i in 0 until self.binding.llIndicator.childCount) {
      var lp: LinearLayout.LayoutParams
      if (i == position) {
        lp = LinearLayout.LayoutParams(indicatorSelectedWidth, indicatorSelectedHeight)
        // The gap after each dot is 1.6 times the height, truncated; for example, a height of 18
        // px gives 28 px (28.8 truncated).
        lp.rightMargin = (indicatorSelectedHeight * 1.6).toInt()
        self.binding.llIndicator.getChildAt(i)?.setBackgroundResource(R.drawable.corner_15_solid_54b995)
      } else {
        lp = LinearLayout.LayoutParams(indicatorSelectedHeight, indicatorSelectedHeight)
        lp.rightMargin = (indicatorSelectedHeight * 1.6).toInt()
        self.binding.llIndicator.getChildAt(i)?.setBackgroundResource(R.drawable.corner_12_solid_edf7f4)
      }
      // Applies the new params to the existing child, so a dot changes size without being
      // re-created.
      self.binding.llIndicator.updateViewLayout(self.binding.llIndicator.getChildAt(i), lp)
    }
  }

  fun buildIndicator(size: Int, position: Int) {
    // The old dots are always removed first, so with size 0 or 1 the row ends up empty and no
    // indicator shows.
    binding.llIndicator.removeAllViews()

    if (size <= 1) {
      return
    }
    val ctx = itemView.context

    val indicatorSelectedWidth: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.cpt_14dp)
    val indicatorSelectedHeight: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.cpt_6dp)

    ctx ?: return

    // Builds one dot per page; only index position gets the wide, selected style, using the same
    // size rules as updateIndicatorSelection.
    for (i in 0 until size) {
      val indicatorIv = View(ctx)
      var lp: LinearLayout.LayoutParams
      if (i == position) {
        lp = LinearLayout.LayoutParams(indicatorSelectedWidth, indicatorSelectedHeight)
        lp.rightMargin = (indicatorSelectedHeight * 1.6).toInt()
        indicatorIv.setBackgroundResource(R.drawable.corner_15_solid_54b995)
      } else {
        lp = LinearLayout.LayoutParams(indicatorSelectedHeight, indicatorSelectedHeight)
        lp.rightMargin = (indicatorSelectedHeight * 1.6).toInt()
        indicatorIv.setBackgroundResource(R.drawable.corner_12_solid_edf7f4)
      }
      binding.llIndicator.addView(indicatorIv, lp)
    }

  }

  fun computeTemperatureRange(forecast15DayWeathers: List<WForecast15DayBean>) {
    // The sentinels start out of range, so the first day replaces them; with an empty list they
    // stay at 9999 and -9999.
    minHigh = 9999
    maxHigh = -9999
    minLow = 9999
    maxLow = -9999

    forecast15DayWeathers.forEach {
      // Example: maxima 30, 28, 33 and minima 20, 18, 22 give minHigh 28, maxHigh 33, minLow 18
      // and maxLow 22.
      minHigh = if (minHigh > it.temperature.max) it.temperature.max else minHigh
      maxHigh = if (maxHigh < it.temperature.max) it.temperature.max else maxHigh
      minLow = if (minLow > it.temperature.min) it.temperature.min else minLow
      maxLow = if (maxLow < it.temperature.min) it.temperature.min else maxLow
    }
  }

  override fun bindData(data: Any?, visit: String) {
    // Any other data type, including null, leaves the views unchanged.
    if (data !is WPageDataBean) {
      return
    }
    computeTemperatureRange(data.forecast15DayWeathers.forecast15DayWeathers)

    val forecastList: List<WForecast15DayBean> = data.forecast15DayWeathers.forecast15DayWeathers
    // The adapter gets its own copy of the extremes, computed the same way, and they are set
    // before dataList and notifyDataSetChanged so that rebound items can read them.
    adapter.minHigh = 9999
    adapter.maxHigh = -9999
    adapter.minLow = 9999
    adapter.maxLow = -9999
    forecastList.forEach {
      adapter.minHigh = if (adapter.minHigh > it.temperature.max) it.temperature.max else adapter.minHigh
      adapter.maxHigh = if (adapter.maxHigh < it.temperature.max) it.temperature.max else adapter.maxHigh
      adapter.minLow = if (adapter.minLow > it.temperature.min) it.temperature.min else adapter.minLow
      adapter.maxLow = if (adapter.maxLow < it.temperature.min) it.temperature.min else adapter.maxLow
    }
    adapter.dataList = forecastList
    adapter.notifyDataSetChanged()

    // Index 0 goes into none of the lists, and indices above 15 are dropped; a 16-day list splits
    // into 5, 5 and 5.
    forecastFirstFive.clear()
    forecastSixToTen.clear()
    forecastElevenToFifteen.clear()
    data.forecast15DayWeathers.forecast15DayWeathers.forEachIndexed { index, weatherBean ->
      if (index in 1..5) {
        forecastFirstFive.add(weatherBean)
      } else if (index in 6..10) {
        forecastSixToTen.add(weatherBean)
      } else if (index in 11..15) {
        forecastElevenToFifteen.add(weatherBean)
      }
    }

    viewModel.loadForecast40Day(mCityCode, days = 40)
    // The observer is added only while forecastView has none, so binding again does not register a
    // second PageDataObserver.
    if (!viewModel.forecastView.hasObservers()) viewModel.forecastView.observe(itemView.context as AppCompatActivity, PageDataObserver(this))
    // 填充Fragment
    fragments.clear()
    fragments.add(Weather15Frag1.newInstance())
    fragments.add(Weather15Frag2())
    fragments.add(Weather15Frag3())
    val adapter = Weather15FragmentPagerAdapter(fragmentManager, fragments)
    binding.contentListViewPager.adapter = adapter
    adapter.notifyDataSetChanged()
    // Every bind resets the pager to the first page and draws three dots with the first one
    // selected.
    binding.contentListViewPager.currentItem = 0
    buildIndicator(fragments.size, 0)
    binding.contentListViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      // Selecting a page restyles the dots so that the selected index is the wide one.
      override fun onPageSelected(position: Int) {
        updateIndicatorSelection(this@MainWeather15DayHolder, position)
      }
    })

    //VIP
    refreshVipButton()
  }

  /**
   * Only holders attached as RecyclerView children receive onResume; cached or recycled views do
   * not.
   */
  override fun onResume() {
    for (i in 0 until binding.contentRecyclerView.childCount) {
      val childViewHolder = binding.contentRecyclerView.getChildViewHolder(binding.contentRecyclerView.getChildAt(i))
      if (childViewHolder is BaseHolder) {
        childViewHolder.onResume()
      }
    }
  }

  /**
   * 刷新VIP按钮
   */
  fun refreshVipButton() {
    // Tap block: increments the stored counter, tracks the new count, logs the event and opens
    // Weather40DayActivity2.
    StatusBarHelper.runOnTap(binding.llGoVip) {
      val count = Preferences.getLong(StringDecoder.decode("")) + 1
      Preferences.putLong(StringDecoder.decode(""), count)
      AdGlobalConfig.track(10444, "$count")

      EventLogger2.logEvent(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
      )

      context.startActivity(Intent(context, Weather40DayActivity2::class.java))
    }

    val pack = RuntimeStats.getPackage(StringDecoder.decode(""))
    // The label is chosen in priority order: member, valid package or debug build first, then the
    // feature flag, then a price built from goodsInfo.
    if (RuntimeStats.getUserInfo().isMember || (pack?.isValid == true || DebugConfig.isDebug())) {
      binding.tvGoVip.text = StringDecoder.decode("")
    } else if (FeatureFlags2.isEnabled()) {
      binding.tvGoVip.text = StringDecoder.decode("")
    } else if (pack?.purchasePackageDto?.goodsInfo != null) {
      // Shows the unit price after a ¥ sign; for example, a unitPrice of 6 gives a label that
      // starts with ¥6.
      binding.tvGoVip.text = "¥${pack.purchasePackageDto.goodsInfo.unitPrice}${StringDecoder.decode("")}"
      // In the price branch a second tap block is registered; it repeats the counter update and
      // log, then calls reportPurchase with the package's commodityId.
      StatusBarHelper.runOnTap(binding.llGoVip) {
        val count = Preferences.getLong(StringDecoder.decode("")) + 1
        Preferences.putLong(StringDecoder.decode(""), count)
        AdGlobalConfig.track(10444, "$count")

        EventLogger2.logEvent(
          StringDecoder.decode(""),
          StringDecoder.decode(""),
          StringDecoder.decode(""),
          StringDecoder.decode(""),
          StringDecoder.decode("")
        )

        RuntimeStats.reportPurchase(1, pack.purchasePackageDto.commodityId)
      }
    }
  }

  /**
   * Mirrors onResume: only child holders currently attached to the RecyclerView are paused.
   */
  override fun onPause() {
    for (i in 0 until binding.contentRecyclerView.childCount) {
      val childViewHolder = binding.contentRecyclerView.getChildViewHolder(binding.contentRecyclerView.getChildAt(i))
      if (childViewHolder is BaseHolder) {
        childViewHolder.onPause()
      }
    }
  }
}
