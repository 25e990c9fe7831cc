/*
 * Shows the agreement layout in a dialog that back presses and outside taps cannot cancel, so only
 * its two buttons close it. Each button dismisses the dialog first and then reports the user's
 * choice.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import com.beldavik.template.databinding.ProtocolDialogBinding
import com.espou.bankru.R

/** The user agreement and privacy policy: the user agrees (onConfirm) or not (onCancel). */
class PrivacyDialog(activity: Activity, private val callback: Callback) : Dialog(activity) {

    interface Callback {
        fun onConfirm()

        fun onCancel()
    }

    private val binding = ProtocolDialogBinding()

    init {
        binding.rootView = layoutInflater.inflate(R.layout.protocol_dialog, null) as LinearLayout
        setContentView(binding.root)
        setCancelable(false)
        // The !! throws while the dialog is being constructed if the inflated layout lacks the
        // agree or disagree button id.
        binding.root.findViewById<View>(R.id.protocol_agree)!!.setOnClickListener {
            dismiss()
            callback.onConfirm()
        }
        binding.root.findViewById<View>(R.id.protocol_disagree)!!.setOnClickListener {
            dismiss()
            callback.onCancel()
        }
    }
}
