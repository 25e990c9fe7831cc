package com.ship.point.wall.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * The base of the app's dialogs: shows the view binding that [createViewBinding] makes, then runs [initView] and
 * [initData]. The window is laid out by [configureWindow]: by default as wide as the screen less [getDialogWidth] on
 * each side.
 */
abstract class BaseFragmentDialog<B : ViewBinding> : DialogFragment() {
    lateinit var binding: B

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    /** The room left between the dialog and each side of the screen, in pixels. */
    open fun getDialogWidth(): Int = 0

    open fun shouldDismissOnOutsideTouch(): Boolean = false

    open fun configureWindow() {
        dialog?.window?.setLayout(resources.displayMetrics.widthPixels - 2 * getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding(inflater, container) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(shouldDismissOnOutsideTouch())
        initView(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        configureWindow()
    }
}
