/*
 * Loads a rewarded video ad for a red-packet dialog and turns the ad's reported states into dialog
 * updates. Invoking the object builds a scene ad request from the coin item's position id and
 * parameters and the dialog's entrance. It then loads the request through an AdWorker that is
 * cached per key on the dialog's video-ad holder. The worker's listener forwards integer states to
 * handleAdState, which stores each state on the dialog before reacting to it. Five seconds after
 * loading starts, a message is shown if the dialog's state is still 0.
 */
package com.obraren.weather.dialog

import android.app.Activity
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdPath
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.ad.AutoHandleVideoAd
import com.obraren.weather.dialog.DialogHelper.RedPacketVideoDialog
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdLoadListener2
import unnamed.AdLoaderProvider
import unnamed.AppCoroutineScope
import unnamed.CoinBeanItem
import unnamed.CoroutineHelper
import unnamed.ExcitationAdCallback
import unnamed.StringDecoder
import unnamed.TextUtils2

class PreloadExcitationAdLambda(
    private val dialog: RedPacketVideoDialog,
    private val coinBeanItem: CoinBeanItem,
    private val spendTime: Long
) {
    /**
     * With no video-ad holder or no worker map, nothing loads, but the five-second wait and the
     * state check still run.
     */
    suspend operator fun invoke(scope: AppCoroutineScope) {
        val path = SceneAdPath(dialog.getActivityEntrance(), coinBeanItem.adPosId())
        val request: SceneAdRequest = SceneAdRequest(
            coinBeanItem.requestParams().toString(),
            path
        )
        val autoHandleVideoAd: AutoHandleVideoAd? = dialog.videoAd
        if (autoHandleVideoAd != null) {
            val callback = ExcitationAdCallback { state ->
                handleAdState(dialog, spendTime, coinBeanItem, state)
            }
            val workers = autoHandleVideoAd.workers
            if (workers != null) {
                val adProductId = request.adProductId
                val activitySource = request.activitySource
                val activitySource1 = request.activitySource
                val json = JSONObject()
                json.put(StringDecoder.decode(""), adProductId)
                json.put(StringDecoder.decode(""), activitySource)
                json.put(StringDecoder.decode(""), activitySource1)
                // The key is built only from the request's activity source and product id, so
                // requests with equal values share one cached worker.
                val key = TextUtils2.padLeft(activitySource1, StringBuilder().append(activitySource), adProductId)
                var worker: AdWorker? = workers[key]
                // This clears this key's loading flag before the load starts; the listener
                // receives the same key.
                autoHandleVideoAd.loadingFlags[key] = false
                // Reuse the worker cached for this key, creating it on first use
                if (worker == null) {
                    worker = AdWorker(
                        autoHandleVideoAd.appContext,
                        request,
                        null,
                        AdLoadListener2(autoHandleVideoAd, key, callback)
                    )
                    workers[key] = worker
                }
                worker.load()
                // This resets the dialog's state to 0 through handleAdState, which has no branch
                // for 0, so the check after the delay sees 0 unless the ad reports another state
                // first.
                callback.onStateChanged(0)
            }
        }
        // Give the ad five seconds to report a state before showing the message
        CoroutineHelper.delay(5000L)
        if (dialog.adState == 0) {
            dialog.setMessage(StringDecoder.decode(""))
        }
    }

    companion object {
        /**
         * The state is stored before the switch, so unhandled states such as 0 or 3 are still
         * recorded.
         */
        private fun handleAdState(
            dialog: RedPacketVideoDialog,
            spendTime: Long,
            coinBeanItem: CoinBeanItem,
            state: Int
        ) {
            try {
                dialog.adState = state
                when (dialog.adState) {
                    1 -> {
                        dialog.setLoadingState(false)
                        // The load time is recorded before onAdLoaded is launched, so that call
                        // already sees the new timestamp.
                        dialog.setLastLoadTime(System.currentTimeMillis())
                        val scope: AppCoroutineScope? = dialog.scope
                        if (scope != null) {
                            // onAdLoaded runs in the dialog's own scope and receives spendTime
                            // from the constructor; if the scope is null, it is skipped.
                            CoroutineHelper.launch(scope) {
                                dialog.onAdLoaded(spendTime)
                            }
                        }
                    }
                    2 -> {
                        val activity: Activity? = dialog.activity
                        if (activity != null) {
                            // State 2 only preloads another ad for the same entrance and position,
                            // and it needs a live activity to do so.
                            AdLoaderProvider.getInstance(activity)
                                .preload(dialog.getActivityEntrance(), coinBeanItem.adPosId())
                        }
                    }
                    4, 5 -> {
                        dialog.setMessage(StringDecoder.decode(""))
                    }
                    6 -> {
                        dialog.setLoadingState(true)
                    }
                    7 -> {
                        dialog.onVideoClosed()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
