/*
 * Power-dialog click handler that logs an event and passes true to the dialog's callback.
 */
package com.obraren.floatview.dialog

import unnamed.FloatWindowPowerDialog
import unnamed.StringDecoder
import unnamed.EventLogger2

/**
 * Content:    上报事件，回调 true
 */
class PowerInitView2(private val dialog: FloatWindowPowerDialog) : () -> Unit {
    override fun invoke() {
        EventLogger2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // Unlike PowerInitView1, no dismiss follows, so the dialog stays showing after the
        // callback.
        dialog.callback.invoke(true)
    }
}
