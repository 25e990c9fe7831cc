package com.obraren.weather.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lanbefen.weather.holder.lifeindex.IndexDialogAction
import com.lanbefen.weather.holder.lifeindex.WeatherLivingMjHelloWeatherHolder
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R

/**
 * The weather home's life-index card (view type 4): the committed life-index holder's view and work
 * (WeatherLivingMjHelloWeatherHolder: date, yi/ji, temperature change, the city's indices); a tap on the daily
 * index's text opens its dialog (IndexDialogAction).
 */
class MainWeatherLivingMjHolder2 private constructor(
    private val card: WeatherLivingMjHelloWeatherHolder,
    private val cityName: String?,
    private val cityCode: String?
) : BaseHolder(card.itemView) {

    constructor(context: Context, cityName: String?, cityCode: String?, fragmentManager: FragmentManager?, parent: ViewGroup, pageIndex: Int) :
            this(WeatherLivingMjHelloWeatherHolder.create(LayoutInflater.from(context), parent), cityName, cityCode)

    init {
        itemView.findViewById<android.view.View>(R.id.index_desc_view).setOnClickListener { IndexDialogAction(card)() }
    }

    override fun bindData(data: Any?, key: String) {
        if (data !is WPageDataBean) return
        card.loadData(cityCode ?: "", cityName ?: "")
        val realtime = data.realTimeWeather ?: return
        // the holder compares today with tomorrow (days 0 and 1): a shorter forecast is not handed on
        val days = data.forecast15DayWeathers?.forecast15DayWeathers?.takeIf { it.size > 1 }
        card.bindRealtime(days, realtime)
    }
}
