/*
 * Shows one life index in a dialog built on ContextHolder with the dialog_life_indices_mj layout.
 * onCreate binds the view, then fills the title, description and icon from the index bean. When a
 * 15-day forecast was passed, it also adds a line with the city, the realtime weather text and the
 * temperature range. The confirm button closes the dialog.
 */
package com.obraren.weather.dialog

import android.content.Context
import android.os.Bundle
import com.obraren.tools.bean.WForecast15DayBean
import com.obraren.tools.bean.WLifeIndexBean
import com.obraren.tools.bean.WRealtimeBean
import com.obraren.weather.R
import com.obraren.weather.databinding.DialogLifeIndicesMjBinding
import unnamed.ContextHolder
import unnamed.StringBuilderUtils
import unnamed.ViewClickUtils

class WeatherLiveMjDialog(context: Context, cityCode: String?, cityName: String?,
                          bean: WLifeIndexBean, forecast15DayBean: WForecast15DayBean?, realTimeWeather: WRealtimeBean?) : ContextHolder(context,
    R.layout.dialog_life_indices_mj) {

    /**
     * Assigned only in onCreate, so reading it before then throws.
     */
    lateinit var lifeIndicesBinding: DialogLifeIndicesMjBinding
    val cityName = cityName
    val lifeIndex = bean
    val forecast15Day = forecast15DayBean
    val realtimeWeather = realTimeWeather

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the view held in the parent's mView.
        lifeIndicesBinding = DialogLifeIndicesMjBinding.bind(mView)
        lifeIndicesBinding.run {
            val titleBuilder = StringBuilder()
            StringBuilderUtils.appendField(titleBuilder, lifeIndex.indexType, "")
            tvTitle.text = titleBuilder.append(lifeIndex.indexLevelDesc).toString()
            tvContent.text = lifeIndex.indexDesc
            tvContent.requestFocus()
            ivIcon.setImageResource(lifeIndex.iconResId)

            // This line is skipped when the forecast is null; with min 3 and max 12 the range
            // reads 3~12°.
            forecast15Day?.let {
                tvWeather.text = StringBuilder().append(cityName).append(' ')
                    .append(realtimeWeather?.weatherCustomDesc).append(' ')
                    .append(it.temperature.min).append('~').append(it.temperature.max).append('°').toString()
            }

            ViewClickUtils.setOnClickAction(tvConfirm) {
                dismiss()
            }
        }
    }
}
