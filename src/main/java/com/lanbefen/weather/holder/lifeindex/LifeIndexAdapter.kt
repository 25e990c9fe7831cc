package com.lanbefen.weather.holder.lifeindex

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavanix.tools.bean.WLifeIndexBean
import com.lanbefen.weather.R

class LifeIndexAdapter : BaseQuickAdapter<WLifeIndexBean, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, bean: WLifeIndexBean) {
        helper.setImageResource(R.id.iv_icon, bean.iconResId)
        helper.setText(R.id.tv_info, bean.indexLevelDesc)
        helper.setText(R.id.tv_title, bean.indexType)
    }
}
