/*
 * Binds each MoonItem to one weather_moon_item row, copying its icon drawable, type text and time
 * text into that row's three views.
 */
package com.lanbefen.weather.holder.moon

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanbefen.weather.R
import unnamed.MoonItem

class SunMoonAdapter() : BaseQuickAdapter<MoonItem, BaseViewHolder>(R.layout.weather_moon_item) {

    override fun convert(holder: BaseViewHolder, item: MoonItem) {
        holder.setImageResource(R.id.iv_moon, item.icon)
        holder.setText(R.id.tv_moon_type, item.type)
        holder.setText(R.id.tv_time, item.time)

    }
}
