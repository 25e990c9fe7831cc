/*
 * A delete confirmation dialog built on the shared back-intercept dialog layout. initView reads
 * the "source" argument, fills the message, description and both buttons with text and colors, and
 * connects the cancel and confirm buttons to the DeleteListener callbacks. The listener can be set
 * through the public field or through setListener, and it must be in place before a button is
 * tapped.
 */
package com.galbelix.base_filemanager.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galbelix.base_filemanager.R
import com.ship.point.wall.common.R as CommonR
import com.ship.point.wall.common.base.BaseFragmentDialog
import com.ship.point.wall.common.databinding.CommonDialogBackInterceptBinding
import org.json.JSONException
import org.json.JSONObject
import unnamed.TextUtils2
import kotlin.reflect.KClass

class DeleteDialog : BaseFragmentDialog<CommonDialogBackInterceptBinding>() {
    @JvmField
    var listener: DeleteListener? = null

    /**
     * Filled in initView from the "source" argument. It falls back to an empty string when there
     * are no arguments or no such key.
     */
    @JvmField
    var source: String = ""

    companion object{
        const val DEFAULT_FLAG = 0x0
    }

    /**
     * The width comes from the common base_dp_16 dimension resource, read as an int through
     * TextUtils2.dimenAsInt.
     */
    override fun getDialogWidth(): Int {
        val dimenId = CommonR.dimen.base_dp_16
        val context: Context = requireContext()
        // Resolve the dimension as the requested numeric type
        val type: KClass<*> = Int::class
        val number: Number = when (type) {
            Int::class -> TextUtils2.dimenAsInt(context, dimenId)
            Float::class -> TextUtils2.dimenAsFloat(context, dimenId) as Int
            else -> throw IllegalStateException("\u4e0d\u652f\u6301\u7684\u7c7b\u578b")
        }
        // Each branch yields a Number, so the value is narrowed to Int here.
        return number.toInt()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToParent is false, so the inflated view is returned without being added to
        // container.
        return CommonDialogBackInterceptBinding.inflate(inflater, container, false)
    }

    /**
     * Overwrites the text of messageView. initView sets the delete reminder through this method,
     * so later calls replace that text.
     */
    fun setMessage(message: String) {
        (binding as CommonDialogBackInterceptBinding).messageView.text = message
    }

    fun setListener(listener: DeleteListener) {
        this.listener = listener
    }

    override fun initView(view: Bundle?) {
        // The elvis operator covers a null arguments bundle and gives an empty string.
        source = arguments?.getString("source", "") ?: ""
        try {
            JSONObject().put("source", source)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val message = getString(R.string.file_delete_reminder)
        setMessage(message)
        (binding as CommonDialogBackInterceptBinding).descriptionView.setText(getString(R.string.file_delete_remind_desc))
        var cancelText = getString(R.string.file_cancel)
        var cancelColor = Color.parseColor("#330A1733") // 低透明度
        (binding as CommonDialogBackInterceptBinding).cancelButton.setText(cancelText)
        (binding as CommonDialogBackInterceptBinding).cancelButton.setTextColor(cancelColor)
        val confirmText = getString(R.string.file_delete)
        val confirmTextColor = Color.parseColor("#FF476CFF")
        // The confirm button is styled through setTextAndColor, so a caller can restyle it the
        // same way after initView.
        setTextAndColor(confirmText, confirmTextColor)

        (binding as CommonDialogBackInterceptBinding).cancelButton.setOnClickListener {
            // This uses a safe call, so with no listener the tap does nothing. Nothing here
            // dismisses the dialog.
            listener?.cancel()
        }
        (binding as CommonDialogBackInterceptBinding).confirmButton.setOnClickListener {
            listener?.delete()
        }
    }

    override fun initData() {
    }

    fun setTextAndColor(confirmText: String, confirmTextColor: Int) {
        (binding as CommonDialogBackInterceptBinding).confirmButton.setText(confirmText)
        (binding as CommonDialogBackInterceptBinding).confirmButton.setTextColor(confirmTextColor)
    }

    /**
     * Callers subclass this and implement both callbacks. cancel fires from cancelButton and
     * delete fires from confirmButton.
     */
    abstract class DeleteListener {
        abstract fun cancel()
        abstract fun delete()
    }
}
