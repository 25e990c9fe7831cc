/*
 * Shows a full-width, cancelable dialog with cancel, submit and store buttons, each of which
 * records a click through EventTracker2 and then dismisses the dialog. The store button first
 * opens Google Play through ActivityHelper. The submit button may also show a short toast,
 * depending on ActivityState. Each time the dialog is created, it records a show event and stores
 * the current time in PrefsStore.
 */
package com.lanbefen.guide.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.ext.onClick
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.GuideNatureCommentBinding
import unnamed.ActivityHelper
import unnamed.ActivityState
import unnamed.BaseDialog
import unnamed.EventTracker2
import unnamed.PrefsStore
import unnamed.StringDecoder

class GuideNatureCommentDialog(context: Context) : BaseDialog(context, R.layout.guide_nature_comment) {
    /**
     * Assigned in onCreate, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GuideNatureCommentBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Width fills the screen while height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        
        setCancelable(true)
        
        binding = GuideNatureCommentBinding.bind(rootView)
        
        binding.cancelButton.onClick {
            EventTracker2.trackLinkClick(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            dismiss()
        }
        
        binding.submitButton.onClick {
            EventTracker2.trackLinkClick(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            // Comparing with true treats both false and null as inactive, so the toast shows in
            // either case.
            if (ActivityState.isActive(activity) != true) {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
            dismiss()
        }
        
        binding.storeButton.onClick {
            ActivityHelper.launchGooglePlay(context)
            EventTracker2.trackLinkClick(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            dismiss()
        }
        
        EventTracker2.trackShow(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // Stores the time as epoch milliseconds.
        PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }
}
