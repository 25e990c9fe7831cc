/*
 * Binds each MoonItem into a weather_moon_item row, setting its icon, phase name and date text.
 * The date text is white only at adapter position 0 and takes a color parsed from a looked-up
 * string everywhere else, so the first entry stands out.
 */
package com.lanbefen.weather.holder.moon

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanbefen.weather.R
import unnamed.MoonItem
import unnamed.StringDecoder

class MoonAdapter : BaseQuickAdapter<MoonItem, BaseViewHolder>(R.layout.weather_moon_item) {
    override fun convert(holder: BaseViewHolder, item: MoonItem) {
        holder.setImageResource(R.id.iv_moon, item.iconRes)
        holder.setText(R.id.tv_moon_type, item.typeName)
        holder.setText(R.id.tv_time, item.date)
        if (holder.adapterPosition == 0) {
            holder.getView<TextView>(R.id.tv_time).setTextColor(Color.WHITE)
        } else {
            holder.getView<TextView>(R.id.tv_time).setTextColor(Color.parseColor(StringDecoder.lookup("")))
        }
    }
}
