package com.obraren.ad

import android.content.Context
import com.xm.ark.adcore.core.AdWorker

/** The ad module's video-ad keeper: one ad worker a request key, and whether that key's video is loading. */
class AutoHandleVideoAd(val appContext: Context) {
    val workers: MutableMap<String, AdWorker>? = HashMap()
    val loadingFlags: MutableMap<String, Boolean> = HashMap()
}
