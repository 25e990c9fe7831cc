/*
 * Supplies the custom ad slot: the same empty FrameLayout container as HomeInsertADHolder, which
 * BaseInsertADHolder's bind() fills and shows only once the ad SDK has loaded an ad.
 */
package com.obraren.weather.holder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** A custom ad slot of the card list (view types 39, 40, 46-50, 400). */
class HomeInsertCusADHolder2(itemView: FrameLayout) : BaseInsertADHolder(itemView) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = HomeInsertCusADHolder2(FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }
}
