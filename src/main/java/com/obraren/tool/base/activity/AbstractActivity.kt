package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** The base of the app's screens: creates the screen's view binding, then sets up its views. */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    abstract fun createBinding(layoutInflater: LayoutInflater): VB

    open fun onReady() {
    }

    open fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        onReady()
        initView()
        setContentLayout()
        addFragment()
    }

    /** A screen that sets its own layout again after the binding's (VoiceDialectPlayActivity). */
    open fun setContentLayout() {
    }

    /** A screen that shows a fragment adds it here. */
    open fun addFragment() {
    }
}
