/*
 * Fills the air-quality header from a page data bean: an AQI dial, the update time, advice text, a
 * three-column grid of pollutant readings, a level icon, and a weather background with a Lottie
 * animation. bindData does all of this. It stops early unless the data is a WPageDataBean with
 * real-time weather. The air-quality parts are filled only when airQuality is present, while the
 * background and animation are set whenever real-time weather exists. buildGasList supplies the
 * rows for the single gas adapter this holder owns.
 */
package com.obraren.weather.holder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.obraren.tools.bean.WAirQualityBean
import com.obraren.tools.bean.WGasBean
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.adapter.AirQualityGasAdapter2
import com.obraren.weather.databinding.WeatherAirQualityItemHeader2Binding
import org.joda.time.LocalTime
import unnamed.ConfigStore
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.WeatherIconMapper

/**
 * The view is inflated from the header layout without attaching it to parent, since the
 * RecyclerView does that itself.
 */
class AirQualityHeader2(
    val context: Context,
    private val mCityCode: String,
    private val mCityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup,
    showTitle: Boolean
) : BaseHolder(
    LayoutInflater.from(
        context
    ).inflate(R.layout.weather_air_quality_item_header2, parent, false)
) {

    private val binding = WeatherAirQualityItemHeader2Binding.bind(itemView)
    /**
     * Created once per holder and reused on every bind, each time with a freshly built list.
     */
    private val adapter = AirQualityGasAdapter2()
    private val showTitle: Boolean

    init {
        this.showTitle = showTitle
    }

    /**
     * The from argument is not read here.
     */
    override fun bindData(data: Any?, from: String) {
        if (data !is WPageDataBean) {
            return
        }

        val weatherPageBean = data
        if (weatherPageBean.realTimeWeather == null) {
            return
        }

        // This line only ever hides the address, so a holder built with showTitle false keeps it
        // hidden on every bind.
        if (!showTitle) binding.tvAddress.visibility = View.GONE
        // Value and progress are zeroed before setValues, so each bind starts the dial from empty.
        binding.aqPlate.dialValue = 0
        binding.aqPlate.dialProgress = 0f
        binding.aqPlate.setValues(weatherPageBean.realTimeWeather.getAqiInt())
        if (weatherPageBean.airQuality != null) {
            // The time shown is the device's local time at bind, not a time taken from the bean.
            var dateTime = LocalTime()
            binding.tvAddress.text = mCityName
            // Values below 10 get the decoded prefix, e.g. hour 9 gives prefix plus "9", while
            // hour 14 stays "14"; minutes follow the same rule.
            val hour = if (dateTime.getHourOfDay() < 10) StringDecoder.decode("") +
                dateTime.getHourOfDay()
            else "" + dateTime.getHourOfDay()
            val minute = if (dateTime.getMinuteOfHour() < 10) StringDecoder.decode("") +
                dateTime.getMinuteOfHour()
            else "" + dateTime.getMinuteOfHour()
            binding.tvUpdateTime.text = hour + ":" + minute + StringDecoder.decode("")
            binding.tvAirAqiDesc.text = weatherPageBean.airQuality.aqiSuggestMeasures

            adapter.setData(buildGasList(weatherPageBean.airQuality))
            adapter.notifyDataSetChanged()
            // The layout manager and adapter are reassigned on each bind that has air-quality
            // data.
            binding.gasRecyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
            binding.gasRecyclerView.adapter = adapter

            val index = binding.ivHeaderRecommond
            val aqiInt = weatherPageBean.realTimeWeather.getAqiInt()
            // Worked cases: AQI -3 or 40 gives icon_air_1, 75 gives icon_airic_2, 180 gives
            // icon_airic_4, and 201 or more gives icon_airic_5.
            val resId: Int =
                if (aqiInt <= 0) R.drawable.icon_air_1 else if (aqiInt <= 50) R.drawable.icon_air_1 else if (aqiInt <= 100) R.drawable.icon_airic_2 else if (aqiInt <= 150) R.drawable.icon_airic_3 else if (aqiInt <= 200) R.drawable.icon_airic_4 else R.drawable.icon_airic_5
            index.setImageResource(resId)
            // Back closes the host only when context is an Activity; otherwise the click does
            // nothing.
            StatusBarHelper.setOnClick(binding.ivBack) {
                //finish the activity when press back
                if (context is Activity) {
                    ActivityUtils.finishActivity(context as Activity)
                }
            }
        }

        val weatherType = weatherPageBean.realTimeWeather.getWeatherType()

        // A city with no stored flag is treated as false, which selects the non-day animation.
        var isDay = ConfigStore.cityFlags.get(mCityCode) ?: false

        binding.weatherLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP)

        // A resource id of 0 or less means no background image, and the check below skips it.
        val rid: Int = WeatherIconMapper.getBackgroundRes(weatherType, mCityCode)

        var type = WeatherIconMapper.getAnimationName(weatherType, isDay)

        // Cleared first, so the old background does not stay when no new resource is applied.
        binding.ivWeatherImageBg.setBackgroundColor(Color.TRANSPARENT)
        if (null != type) {
            try {
                // Names starting with the decoded prefix are loaded as URLs; other names are
                // loaded as Lottie assets by name.
                if (type.startsWith(StringDecoder.decode(""))) {
                    binding.weatherLottieView.setAnimationFromUrl(type)
                } else {
                    binding.weatherLottieView.setAnimation(type)
                }
                binding.weatherLottieView.playAnimation()
            } catch (e: Exception) {
                // Load failures are printed and swallowed, so binding still goes on to set the
                // background.
                e.printStackTrace()
            }
        } else {
            // A null animation name hides the view, and nothing in this method shows it again.
            binding.weatherLottieView.setVisibility(View.INVISIBLE)
        }


        if (rid > 0) {
            binding.ivWeatherImageBg.setBackgroundResource(rid)
        }
    }


    /**
     * build gas list
     *
     * @param airQualityBean air quality bean
     * @return list of air quality gas bean
     */
    fun buildGasList(airQualityBean: WAirQualityBean): List<WGasBean>? {
        // Always builds six entries in a fixed order: pm25, pm10, so2, no2, co, o3. Each value is
        // turned into text by string concatenation.
        val listGas: MutableList<WGasBean> = ArrayList()
        var gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + airQualityBean.pm25

        listGas.add(gasBean)
        // A new bean is made for each entry so that list items never share one instance.
        gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + airQualityBean.pm10

        listGas.add(gasBean)
        gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + airQualityBean.so2
        listGas.add(gasBean)
        gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + airQualityBean.no2
        listGas.add(gasBean)
        gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + airQualityBean.co
        listGas.add(gasBean)
        gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + airQualityBean.o3
        listGas.add(gasBean)
        return listGas
    }
}
