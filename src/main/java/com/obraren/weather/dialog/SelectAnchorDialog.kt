package com.obraren.weather.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.obraren.tools.bean.ServerShopPaidBean
import com.obraren.weather.R
import com.obraren.weather.viewmodel.VoicePlanModel

/**
 * The announcer choice of the dialect voice screen: the served dialect packs. A paid pack stays locked until it is
 * unlocked ([VoicePlanModel.saveFlag]); a free or unlocked one becomes the chosen plan and [onSelected] runs.
 */
class SelectAnchorDialog(
    private val activity: Activity,
    private val data: ServerShopPaidBean,
    private val onSelected: () -> Unit
) {
    fun show() {
        val items = data.dialectList.orEmpty()
        val names = items.map { item ->
            val name = item.outerCommodityDesc ?: item.outerCommodityId ?: ""
            if (VoicePlanModel.isLocked(item)) activity.getString(R.string.voice_locked, name) else name
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.voice_choose_anchor)
            .setItems(names.toTypedArray()) { d, which ->
                val item = items[which]
                if (VoicePlanModel.isLocked(item)) {
                    ToastUtils.showShort(R.string.voice_pack_locked)
                } else {
                    VoicePlanModel.selectPlan(item.outerCommodityId ?: "")
                    d.dismiss()
                    onSelected()
                }
            }
            .show()
    }
}
