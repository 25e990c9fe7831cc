// Stand-in: the in-house ad SDK's "code flow" promotion page (not rebuilt, no ad service here). It opens nothing.
package com.lanbefen.ad

import android.app.Activity
import android.util.Log

/** Opens the ad SDK's promotion page of [id]; with no ad service here it only logs the request. */
fun startCodeFlow(activity: Activity, id: String) {
    Log.d("CodeFlow", "no ad service: code flow '$id' not opened")
}
