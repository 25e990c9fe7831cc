/*
 * Keeps floating-view, overlay and cinema switches as booleans in CacheStore and checks whether
 * the app may draw over other apps. Each setter writes under one companion key and the matching
 * getter reads that same key, so a pair stays consistent only while both use the same constant.
 * Toast and dismissal go through the ProgressController singleton.
 */
package com.obraren.floatview.viewmodel

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.blankj.utilcode.util.AppUtils
import com.obraren.tool.base.viewmodel.AbstractViewModel

import unnamed.CacheStore
import unnamed.PermissionHelper
import unnamed.ProgressController
import unnamed.StringDecoder

class FloatViewModel : AbstractViewModel() {

    companion object {
        @JvmField
        val floatViewKey = StringDecoder.decode("")
        @JvmField
        val overlayKey = StringDecoder.decode("")

        /**
         * Companion initializers run in textual order, so this decode call runs after floatViewKey
         * and overlayKey are set and before cinemaKey, kfcKey and launchKey.
         */
        init {
            StringDecoder.decode("")
        }

        @JvmField
        val cinemaKey = StringDecoder.decode("")
        @JvmField
        val kfcKey = StringDecoder.decode("")
        @JvmField
        val launchKey = StringDecoder.decode("")
    }

    fun setFloatViewVisible(visible: Boolean) {
        CacheStore.putBoolean(floatViewKey, visible)
    }

    fun setCinemaEnabled(enabled: Boolean) {
        CacheStore.putBoolean(cinemaKey, enabled)
    }

    fun setOverlayEnabled(enabled: Boolean) {
        CacheStore.putBoolean(overlayKey, enabled)
    }

    fun showAppNameToast() {
        // Any progress display is dismissed before the toast is shown.
        ProgressController.getInstance().dismiss()
        // The first argument is decoded on its own, and the second places the app name from
        // AppUtils between two decoded fragments.
        ProgressController.getInstance().showToast(
            StringDecoder.decode(""),
            StringDecoder.decode("") + AppUtils.getAppName() + StringDecoder.decode("")
        )
    }

    fun dismissFloatView() {
        ProgressController.getInstance().dismiss()
    }

    fun hasOverlayPermission(context: Context): Boolean {
        PermissionHelper.TAG
        // Settings.canDrawOverlays exists only from API 23, hence the version branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else { // Below API 23 the overlay permission is checked through app op 24
            PermissionHelper.checkOp(context, 24)
        }
    }

    fun isFloatViewShown(): Boolean {
        return CacheStore.getBoolean(floatViewKey)
    }

    fun isOverlayEnabled(): Boolean {
        return CacheStore.getBoolean(overlayKey)
    }

    fun isCinemaEnabled(): Boolean {
        return CacheStore.getBoolean(cinemaKey)
    }

}
