package com.noah.flownotify

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import unnamed.FloatViewNotification

/** The app's resident notification ("flow notify"): start posts the one that FloatViewNotification builds. */
class FlowNotification private constructor(private val context: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: FlowNotification? = null

        @JvmStatic
        fun getInstance(context: Context): FlowNotification =
            instance ?: FlowNotification(context.applicationContext).also { instance = it }

        /** Posts the resident notification; false when it could not be built (the reason is logged). */
        @JvmStatic
        fun start(): Boolean {
            val flow = instance ?: return false
            return try {
                FloatViewNotification().show(flow.context, true)
                true
            } catch (e: RuntimeException) {
                Log.w("FlowNotification", "resident notification not posted", e)
                false
            }
        }
    }
}
