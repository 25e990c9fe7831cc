package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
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
        observeData()
        setContentLayout()
        addFragment()
    }

    /** The screen's view binding, for screens that make it themselves instead of [createBinding]. */
    open fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        throw UnsupportedOperationException("${javaClass.name} makes no binding")

    /** Starts observing the data the screen shows, after [initView]. */
    open fun observeData() {
    }

    /** A screen that sets its own layout again after the binding's (VoiceDialectPlayActivity). */
    open fun setContentLayout() {
    }

    /** A screen that shows a fragment adds it here. */
    open fun addFragment() {
    }
}
