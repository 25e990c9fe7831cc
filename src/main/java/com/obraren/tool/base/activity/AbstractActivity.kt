package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

/** The base of the app's screens: creates the screen's view binding, then sets up its views. */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    open fun createBinding(layoutInflater: LayoutInflater): VB = inflateBinding(layoutInflater) as VB

    open fun onReady() {
    }

    open fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        onReady()
        initView()
        onInitComplete()
        initData()
        observeData()
        setContentLayout()
        addFragment()
    }

    /** The screen's view binding, for screens that make it themselves instead of [createBinding]. */
    open fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        throw UnsupportedOperationException("${javaClass.name} makes no binding")

    /** After [initView]: the screen's own start (the guide and reward screens). */
    open fun onInitComplete() {
    }

    /** After [onInitComplete]: the screen loads what it shows. */
    open fun initData() {
    }

    /** Starts observing the data the screen shows, after [initView]. */
    open fun observeData() {
    }

    /** A screen that sets its own layout again after the binding's (VoiceDialectPlayActivity). */
    open fun setContentLayout() {
    }

    /** A screen that shows a fragment adds it here. */
    open fun addFragment() {
    }

    /** A screen that finds its views itself (SearchActivity) does it here, from its own onCreate. */
    open fun initViews() {
    }

    /** A screen that makes its view model itself (SearchActivity) does it here, from its own onCreate. */
    open fun initViewModel() {
    }

    companion object {
        /** The view model of [cls] kept by [owner]. */
        @JvmStatic
        fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, cls: Class<T>): T = ViewModelProvider(owner)[cls]
    }
}
