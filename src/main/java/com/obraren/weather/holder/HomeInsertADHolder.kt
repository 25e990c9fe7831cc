/*
 * Supplies the card list's standard ad slot: create() builds an empty FrameLayout, and
 * BaseInsertADHolder's bind() loads the ad into it, hidden until one arrives.
 */
package com.obraren.weather.holder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** An ad slot of the card list (view types 21-27). */
class HomeInsertADHolder(itemView: FrameLayout) : BaseInsertADHolder(itemView) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = HomeInsertADHolder(FrameLayout(parent.context).apply {
            // Full width; the height follows the ad.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }
}
