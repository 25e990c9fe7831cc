/*
 * Binds each anchor item to its row: the row's selected state and check icon follow the bean's
 * isSelected flag, and its picture comes from extendDownloadUrl. Only the flag is read here, so a
 * selection change must be written into the beans and the rows bound again before it shows.
 */
package com.obraren.guide.dialog

import android.content.Context
import android.os.Build
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.tools.bean.ServerShopPaidBean
import com.obraren.weather.R
import unnamed.ImageLoader2

internal class AnchorAdapter(context: Context, layout: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, data: Any) {

        // Every item in the adapter's data must be a ServerShopPaidBean.ItemInfoBean, or this cast
        // throws ClassCastException.
        val itemInfoBean = data as ServerShopPaidBean.ItemInfoBean

        val tvVoicePrice = helper.getView<ImageView>(R.id.iv_anchor)
        // 选中状态
        val ivSelected = helper.getView<ImageView>(R.id.iv_selected)
        val rlContainer = helper.getView<RelativeLayout>(R.id.rl_container)
        // The container's selected state follows the same flag as the icon chosen below, so
        // anything drawn from the selected state stays in step with it.
        rlContainer.isSelected = itemInfoBean.isSelected

        ivSelected.setImageResource(
            if (itemInfoBean.isSelected)
                R.drawable.ic_voice_plan_item_pre
            else
                R.drawable.ic_voice_plan_item_nor
        )
        ImageLoader2.with(context).load(itemInfoBean.extendDownloadUrl).into(tvVoicePrice)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
