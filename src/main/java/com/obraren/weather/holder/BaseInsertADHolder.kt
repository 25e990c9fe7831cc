package com.obraren.weather.holder

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.model.bean.ADModuleBean

/**
 * An ad slot in a city page's card list. The ad comes from the ad SDK, whose stand-in loads no ad: the slot
 * stays empty and takes no room.
 */
open class BaseInsertADHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var cityCode: String? = null
    private var slot: ADModuleBean? = null

    fun setCityCode(cityCode: String?) {
        this.cityCode = cityCode
    }

    /** Asks the ad SDK for the slot's ad; with no ad the slot is hidden. */
    fun bind(bean: ADModuleBean, key: String?) {
        slot = bean
        (itemView as FrameLayout).removeAllViews()
        itemView.visibility = View.GONE
    }

    /** Lets go of the slot's ad. */
    fun release() {
        slot = null
        (itemView as FrameLayout).removeAllViews()
    }
}
