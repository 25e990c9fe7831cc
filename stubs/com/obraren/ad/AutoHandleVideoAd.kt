/*
 * Stand-in for the ad module's video-ad keeper (not in the first commit; there is no ad service here): it keeps one
 * ad worker a request key and whether that key's video is loading. Its workers come from the ad SDK stand-in, which
 * has no ad.
 */
package com.obraren.ad

import android.content.Context
import com.xm.ark.adcore.core.AdWorker

class AutoHandleVideoAd(val appContext: Context) {
    val workers: MutableMap<String, AdWorker>? = HashMap()
    val loadingFlags: MutableMap<String, Boolean> = HashMap()
}
