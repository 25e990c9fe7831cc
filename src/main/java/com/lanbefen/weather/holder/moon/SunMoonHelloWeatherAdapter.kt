/*
 * Binds MoonItem rows into the weather_moon_item layout like a plain quick adapter, then colors
 * each row's time label by its adapter position.
 */
package com.lanbefen.weather.holder.moon

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanbefen.weather.R
import unnamed.MoonItem
import unnamed.StringDecoder

class SunMoonHelloWeatherAdapter() :
    BaseQuickAdapter<MoonItem, BaseViewHolder>(R.layout.weather_moon_item) {
    override fun convert(helper: BaseViewHolder, item: MoonItem) {
        helper.setImageResource(R.id.iv_moon, item.icon)
        helper.setText(R.id.tv_moon_type, item.typeText)
        helper.setText(R.id.tv_time, item.time)

        // Position 0 holds the today row that the holder's moon list always puts first, so only it
        // gets white time text; every later row uses the decoded color.
        if (helper.adapterPosition == 0){
            helper.getView<TextView>(R.id.tv_time).setTextColor(Color.WHITE)
        }else{
            helper.getView<TextView>(R.id.tv_time).setTextColor(Color.parseColor(StringDecoder.decode("")))
        }

    }
}
