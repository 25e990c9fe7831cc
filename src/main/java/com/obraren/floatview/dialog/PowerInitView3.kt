/*
 * Power-dialog click handler that opens the float view settings page, without logging, calling
 * back or dismissing the dialog.
 */
package com.obraren.floatview.dialog

import com.obraren.floatview.FloatViewSettingActivity

import unnamed.PrefsStore
import unnamed.FloatWindowPowerDialog
import unnamed.StringDecoder

/**
 * Content:    打开悬浮窗设置页
 */
class PowerInitView3(private val dialog: FloatWindowPowerDialog) : () -> Unit {
    override fun invoke() {
        val activity = dialog.activity
        // PrefsStore.openPage runs first, then FloatViewSettingActivity.open, both given the
        // dialog's activity.
        PrefsStore.openPage(activity, StringDecoder.decode(""))
        FloatViewSettingActivity.open(activity, StringDecoder.decode(""))
    }
}
