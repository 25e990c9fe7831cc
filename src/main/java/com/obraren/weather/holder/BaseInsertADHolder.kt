package com.obraren.weather.holder

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.model.bean.ADModuleBean
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AdEventListener

/** An ad slot in a city page's card list: hidden until the ad SDK has an ad for it. */
open class BaseInsertADHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var worker: AdWorker? = null

    fun setCityCode(cityCode: String?) {
    }

    /** Asks the ad SDK for the slot's ad; the slot shows once one is loaded. */
    fun bind(bean: ADModuleBean, key: String?) {
        val container = itemView as FrameLayout
        container.removeAllViews()
        itemView.visibility = View.GONE
        val params = AdWorkerParams().apply { setBannerContainer(container) }
        val adWorker = AdWorker(itemView.context, SceneAdRequest(bean.adPosition), params, null)
        adWorker.attachListener(object : AdEventListener() {
            override fun onAdLoaded() {
                itemView.visibility = View.VISIBLE
                (itemView.context as? Activity)?.let { adWorker.showAd(it) }
            }
        })
        worker = adWorker
        adWorker.resetAndLoad()
    }

    /** Lets go of the slot's ad. */
    fun release() {
        worker = null
        (itemView as FrameLayout).removeAllViews()
    }
}
