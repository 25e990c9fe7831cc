/*
 * Guide-dialog click handler that logs an event, opens the float view settings page from the
 * dialog's activity, and only then dismisses the dialog.
 */
package com.obraren.floatview.dialog

import com.obraren.floatview.FloatViewSettingActivity

import unnamed.PrefsStore
import unnamed.StringDecoder
import unnamed.FloatWindowGuideDialog
import unnamed.EventLogger2

/**
 * Content:    上报事件，打开悬浮窗设置页后关闭引导弹窗
 */
class GuideInitView2(private val dialog: FloatWindowGuideDialog) : () -> Unit {
    override fun invoke() {
        val platformName = StringDecoder.decode("")
        EventLogger2.log(platformName, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // The activity is read once and shared by both page-opening calls, which both run before
        // dismiss.
        val activity = dialog.activity
        PrefsStore.openPage(activity, StringDecoder.decode(""))
        FloatViewSettingActivity.open(activity, StringDecoder.decode(""))
        dialog.dismiss()
    }
}
