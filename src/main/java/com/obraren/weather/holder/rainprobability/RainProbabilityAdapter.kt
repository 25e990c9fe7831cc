/*
 * Binds one RainProbabilityItem into a bar cell with a time label, a value view whose height
 * scales with the item's ratio, a probability percentage, and a placeholder shown instead of the
 * bar when the value is zero. The showProbability flag is fixed at construction, so every cell of
 * one adapter treats the probability text the same way.
 */
package com.obraren.weather.holder.rainprobability

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.weather.R
import unnamed.RainProbabilityItem
import unnamed.StringDecoder
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.show

/**
 * Description: 降水概率
 */
internal class RainProbabilityAdapter(
        private val showProbability: Boolean,
        layoutResId: Int
) : BaseQuickAdapter<RainProbabilityItem, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: RainProbabilityItem) {
        val vTime = holder.getView<TextView>(R.id.tv_time)
        val vValue = holder.getView<TextView>(R.id.tv_value)
        val vProbability = holder.getView<TextView>(R.id.tv_probability)
        val vEmpty = holder.getView<TextView>(R.id.tv_empty)

        // A selected item shows a fixed decoded label instead of its time, and is also marked
        // selected and bolded below.
        vTime.text = if (item.selected) StringDecoder.decode("") else item.time
        vValue.text = String.format(StringDecoder.decode(""), item.value) + StringDecoder.decode("")
        // The probability is a fraction and toInt truncates, so 0.35 gives "35%" and 0.999 gives
        // "99%".
        vProbability.text = "${(item.probability * 100).toInt()}%"

        vTime.isSelected = item.selected
        if (item.selected) {
            vTime.typeface = Typeface.DEFAULT_BOLD
        } else {
            vTime.typeface = Typeface.DEFAULT
        }

        // Only an exact 0.0 counts as empty; any positive value draws a bar.
        if (item.value == 0.0) {
            vValue.hide()
            vEmpty.show()
        } else {
            vValue.show()
            vEmpty.hide()

            val maxSize = holder.itemView.resources.getDimension(R.dimen.base_dp_68)
            val min = holder.itemView.resources.getDimension(R.dimen.base_dp_26)
            // The height is ratio times the 68dp dimension, floored at the 26dp dimension; at
            // density 2, ratio 0.25 gives 34px, which is below 52px, so 52px is used.
            val targetSize = (item.ratio * maxSize).toInt()
            val realSize = if (targetSize < min) min.toInt() else targetSize

            val layoutParams = vValue.layoutParams
            layoutParams.height = realSize
            vValue.layoutParams = layoutParams
        }

        if (!showProbability) {
            vProbability.hide()
        }
    }
}
