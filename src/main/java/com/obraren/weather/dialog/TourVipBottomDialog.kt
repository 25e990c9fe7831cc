package com.obraren.weather.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import com.obraren.weather.R
import unnamed.RuntimeStats

/**
 * The member offer over a locked scenic spot: close, log in, unlock. Unlock opens the spot only for a member
 * (the membership gate stays: the stand-in answers "not a member", so the spot stays locked).
 */
class TourVipBottomDialog(context: Context) : Dialog(context) {
    var listener: Listener? = null

    interface Listener {
        fun onClose()
        fun onLoginClick()
        fun onUnlock()
    }

    init {
        setContentView(R.layout.dialog_tour_vip)
        window?.setGravity(Gravity.BOTTOM)
        findViewById<View>(R.id.tv_close).setOnClickListener {
            listener?.onClose()
            dismiss()
        }
        findViewById<View>(R.id.tv_login).setOnClickListener {
            listener?.onLoginClick()
            dismiss()
        }
        findViewById<View>(R.id.tv_unlock).setOnClickListener {
            if (RuntimeStats.getMemberInfo().isMember) {
                listener?.onUnlock()
                dismiss()
            }
        }
    }
}
