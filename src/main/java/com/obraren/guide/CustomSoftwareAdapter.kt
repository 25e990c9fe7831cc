/*
 * Binds each Item to a grid cell by drawing its drawable id and showing the check mark only when
 * the item is selected.
 */
package com.obraren.guide

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.weather.R

class CustomSoftwareAdapter(viewLayout:Int):BaseQuickAdapter<CustomSoftwareActivity.Item, BaseViewHolder>(viewLayout, null) {
    override fun convert(holder: BaseViewHolder, item: CustomSoftwareActivity.Item) {
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)

        // Holders are recycled, so both branches must set visibility; GONE also removes the mark
        // from the layout.
        ivSelected.visibility =
            if (item.selected)
                View.VISIBLE
            else View.GONE

        ivImg.setImageResource(item.imgUrl)
    }
}
