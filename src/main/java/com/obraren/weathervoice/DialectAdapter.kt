/*
 * Rows are bound exactly as in AudioAdapter: the raw item is cast to
 * ServerShopPaidBean.ItemInfoBean and passed, together with the holder, to the activity's
 * bindItem.
 */
package com.obraren.weathervoice

import android.os.Build

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.tools.bean.ServerShopPaidBean

class DialectAdapter(private val activity: VoicePlanActivityV2, layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // An element of any other type in this Any-typed list throws ClassCastException here.
        val testWeatherBean = item as ServerShopPaidBean.ItemInfoBean
        activity.bindItem(helper, testWeatherBean)
        for (i in 0 until 10) {
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }
}
