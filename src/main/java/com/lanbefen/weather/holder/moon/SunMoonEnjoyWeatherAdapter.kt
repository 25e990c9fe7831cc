/*
 * Binds each MoonItem into the weather_moon_item layout by setting the row's phase icon, phase
 * text and time label straight from the item's fields.
 */
package com.lanbefen.weather.holder.moon

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanbefen.weather.R
import unnamed.MoonItem

class SunMoonEnjoyWeatherAdapter() : BaseQuickAdapter<MoonItem, BaseViewHolder>(R.layout.weather_moon_item) {
    override fun convert(helper: BaseViewHolder, item: MoonItem) {
        helper.setImageResource(R.id.iv_moon, item.icon)
        helper.setText(R.id.tv_moon_type, item.typeText)
        helper.setText(R.id.tv_time, item.time)
    }
}
