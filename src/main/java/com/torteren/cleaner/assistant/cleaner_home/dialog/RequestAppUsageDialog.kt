/*
 * A bottom dialog that prompts for app usage access, with its turn-on button wired to a
 * UsageClickListener built from this dialog. On dismissal it reports false to the assigned
 * DismissListener unless the resumed flag is true at that moment. Every onResume clears that flag.
 * The listener must be assigned before any dismissal.
 */
package com.torteren.cleaner.assistant.cleaner_home.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.torteren.cleaner.assistant.cleaner_home.R
import com.torteren.cleaner.assistant.cleaner_home.databinding.HomeDialogRequestAppUsageBinding
import com.ship.point.wall.common.base.BaseFragmentDialog
import unnamed.UsageClickListener

class RequestAppUsageDialog() : BaseFragmentDialog<HomeDialogRequestAppUsageBinding>() {
    /**
     * Exposed as a plain public field to Java callers; true at dismissal suppresses the false
     * callback.
     */
    @JvmField
    var resumed = false
    /**
     * Reading this unassigned in onDismiss throws UninitializedPropertyAccessException.
     */
    lateinit var listener: DismissListener

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!resumed) {
            listener.onDismissed(false)
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = false
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return HomeDialogRequestAppUsageBinding.inflate(inflater, parent, false)
    }

    // Full-width bottom dialog with a transparent background
    override fun configureWindow() {
        // The window is null before the dialog exists, so nothing is applied then.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)

            val attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.BottomDialogAnimation
            }
            // Writing the edited params back makes the changes take effect.
            setAttributes(attributes)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTurnOn.setOnClickListener(UsageClickListener(this))
    }

    override fun initData() {

    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    override fun shouldDismissOnOutsideTouch(): Boolean {
        return true
    }

    open interface DismissListener {
        /**
         * This class itself only ever passes false.
         */
        fun onDismissed(granted: Boolean)
    }
}
