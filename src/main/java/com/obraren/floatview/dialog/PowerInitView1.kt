/*
 * Power-dialog click handler that logs an event, passes false to the dialog's callback, then
 * dismisses the dialog.
 */
package com.obraren.floatview.dialog

import unnamed.FloatWindowPowerDialog
import unnamed.StringDecoder
import unnamed.EventLogger2

/**
 * Content:    上报事件，回调 false 后关闭弹窗
 */
class PowerInitView1(private val dialog: FloatWindowPowerDialog) : () -> Unit {
    override fun invoke() {
        EventLogger2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // The callback fires before dismiss, so its listener gets false while the dialog is still
        // showing.
        dialog.callback.invoke(false)
        dialog.dismiss()
    }
}
