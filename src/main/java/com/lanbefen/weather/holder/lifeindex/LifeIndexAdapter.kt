/*
 * Renders each life-index bean as one list row, showing its icon, level description and index
 * type.
 */
package com.lanbefen.weather.holder.lifeindex

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.tools.bean.WLifeIndexBean
import com.lanbefen.weather.R

class LifeIndexAdapter : BaseQuickAdapter<WLifeIndexBean, BaseViewHolder>(R.layout.weather_life_index_item) {
    /**
     * Runs for each bound row; these view IDs must exist in weather_life_index_item.
     */
    override fun convert(helper: BaseViewHolder, bean: WLifeIndexBean) {
        helper.setImageResource(R.id.iv_icon, bean.iconResId)
        helper.setText(R.id.tv_info, bean.indexLevelDesc)
        helper.setText(R.id.tv_title, bean.indexType)
    }
}
