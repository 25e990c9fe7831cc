package com.obraren.floatview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.obraren.floatview.viewmodel.FloatViewModel
import com.obraren.weather.R
import unnamed.FloatWindowPowerDialog

/**
 * The float window's settings: whether the float window shows, and whether the app may draw over other apps. Turning
 * the float window on without that leave asks for it first ([FloatWindowPowerDialog]; confirm opens the system's
 * overlay setting).
 */
class FloatViewSettingActivity : AppCompatActivity() {
    private lateinit var viewModel: FloatViewModel
    private lateinit var floatSwitch: CompoundButton
    private lateinit var permissionText: TextView
    private var powerDialog: FloatWindowPowerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_float_view_setting)
        viewModel = ViewModelProvider(this)[FloatViewModel::class.java]
        floatSwitch = findViewById(R.id.sw_float_view)
        permissionText = findViewById(R.id.tv_permission)
        floatSwitch.setOnClickListener { onFloatSwitch(floatSwitch.isChecked) }
    }

    override fun onResume() {
        super.onResume()
        val granted = viewModel.hasOverlayPermission(this)
        permissionText.setText(if (granted) R.string.float_permission_granted else R.string.float_permission_denied)
        floatSwitch.isChecked = granted && viewModel.isFloatViewShown()
    }

    private fun onFloatSwitch(on: Boolean) {
        if (!on) {
            viewModel.setFloatViewVisible(false)
            viewModel.dismissFloatView()
        } else if (viewModel.hasOverlayPermission(this)) {
            viewModel.setFloatViewVisible(true)
            viewModel.showAppNameToast()
        } else {
            floatSwitch.isChecked = false
            val dialog = FloatWindowPowerDialog(this) { granted -> if (granted) requestOverlayPermission() }
            powerDialog = dialog
            dialog.show()
        }
    }

    private fun requestOverlayPermission() {
        powerDialog?.dismiss()
        startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
    }

    companion object {
        /** Opens the settings screen; [from] names the place it is opened from (nothing reads it). */
        @JvmStatic
        fun start(activity: Activity, from: String) {
            activity.startActivity(Intent(activity, FloatViewSettingActivity::class.java))
        }

        @JvmStatic
        fun open(activity: Activity, from: String) = start(activity, from)
    }
}
