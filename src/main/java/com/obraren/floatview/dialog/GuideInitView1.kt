/*
 * Guide-dialog click handler: invoking it logs one event through EventLogger2 first, then
 * dismisses the dialog passed to the constructor.
 */
package com.obraren.floatview.dialog

import unnamed.StringDecoder
import unnamed.FloatWindowGuideDialog
import unnamed.EventLogger2

/**
 * Content:    上报事件后关闭引导弹窗
 */
class GuideInitView1(private val dialog: FloatWindowGuideDialog) : (() -> Unit) {
    override fun invoke() {
        EventLogger2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        dialog.dismiss()
    }
}
