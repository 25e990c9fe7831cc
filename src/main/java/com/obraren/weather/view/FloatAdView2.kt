/*
 * Loads a scene ad into this floating container through AdWorker and reloads it on a timer. After
 * each load failure, show or show failure, the time is stored in lastAdTime and autoHideTask is
 * posted 30 seconds later. That task reloads the same scene unless the activity is gone, the ad
 * was closed or the view was detached. hideView slides the view left over 700 ms while fading it.
 * scheduleHide posts hideRunnable after 3 seconds.
 */
package com.obraren.weather.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.weather.R
import java.lang.ref.WeakReference
import unnamed.ActionRegistry
import unnamed.AdEventListener
import unnamed.CusStyleRenderFactory
import unnamed.FeatureFlags2
import unnamed.HandlerUtil
import unnamed.HideRunnable
import unnamed.NullChecks
import unnamed.StringDecoder

class FloatAdView2(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var isDetached = false
    private var adClosed = false
    /**
     * Wall-clock millis of the last show or failure. Zero means no event yet, which skips the
     * 30-second wait in autoHideTask and makes resetAutoHideTimer do nothing.
     */
    private var lastAdTime = 0L
    private var animating = false
    private var animator: ObjectAnimator? = null

    override fun onDetachedFromWindow() {
        isDetached = true
        super.onDetachedFromWindow()
    }

    companion object {
        const val ZERO = 0
    }

    private var hidden = false
    private var activityRef: WeakReference<Activity>? = null
    private var sceneId = ""


    /**
     * If less than 30 seconds have passed since lastAdTime, the task re-posts itself every 2
     * seconds. For example, if the last event was 29 s ago, it checks again 2 s later and then
     * reloads.
     */
    private val autoHideTask = object : Runnable {
        override fun run() {
            // The weak reference lets the activity be collected; once it is, the reload chain
            // stops.
            val activity = activityRef?.get() ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            if (adClosed) return
            if (isDetached) return
            // 距上次展示/失败不足 30 秒时 2 秒后再检查
            if (System.currentTimeMillis() - lastAdTime < 30_000 && lastAdTime > ZERO) {
                HandlerUtil.postDelayed(this, 2000)
                return
            }

            loadAd(activity, sceneId)
        }
    }

    private val hideRunnable = HideRunnable(this)

    fun loadAd(activity: Activity, sceneId: String = "", callback: ((succeed: Boolean) -> Unit)? = null) {
        if (!FeatureFlags2.isAdEnabled()) {
            return
        }
        // Only the first activity passed in is kept, so timed reloads always use that activity
        // even if later calls pass another.
        if (null == activityRef) {
            activityRef = WeakReference(activity)
        }
        // The resolved scene id is stored so autoHideTask can reload the same scene.
        this.sceneId = sceneId.takeIf { it.isNotEmpty() } ?: StringDecoder.decode("")
        val params = AdWorkerParams().apply {
            // The ad is rendered directly into this FrameLayout.
            setBannerContainer(this@FloatAdView2)
            setCusStyleRenderFactory(CusStyleRenderFactory)  // 使用自定义广告样式
        }
        val adRequest = SceneAdRequest(this.sceneId)
        val adWorker = AdWorker(activity, adRequest, params, null)
        adWorker.attachListener(object : AdEventListener() {

            override fun onAdClosed() {
                super.onAdClosed()
                adClosed = true
                ActionRegistry.dispatch(StringDecoder.decode(""), "")
            }

            override fun onAdFailed(msg: String) {
                StringDecoder.decode("")
                NullChecks.buildKey(StringDecoder.decode(""), msg)

                lastAdTime = System.currentTimeMillis()
                HandlerUtil.postDelayed(autoHideTask, 30_000)
            }

            override fun onAdLoaded() {
                // Views from the previous ad are cleared before the new one is shown, so ads do
                // not stack.
                if (childCount > 0) {
                    removeAllViews()
                }
                adWorker.showAd(activity)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                // The callback is only ever invoked with true, on a successful show; failures
                // never call it.
                callback?.invoke(true)
                lastAdTime = System.currentTimeMillis()
                HandlerUtil.postDelayed(autoHideTask, 30_000)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                super.onAdShowFailed(errorInfo)
                lastAdTime = System.currentTimeMillis()
                HandlerUtil.postDelayed(autoHideTask, 30_000)
            }
        })
        adWorker.resetAndLoad()
    }

    /**
     * This only acts after at least one ad event. It drops any pending autoHideTask, posts the
     * task without delay, and restarts lastAdTime from now.
     */
    fun resetAutoHideTimer() {
        if (lastAdTime > ZERO) {
            cancelAutoHide()
            HandlerUtil.post(autoHideTask)
            lastAdTime = System.currentTimeMillis()
        }
    }

    fun scheduleHide() {
        HandlerUtil.postDelayed(hideRunnable, 3_000)
    }

    fun hideView() {
        // Any pending scheduled hide is dropped first, so a direct call is not followed by a
        // second hide.
        HandlerUtil.removeCallbacks(hideRunnable)
        if (hidden) {
            return
        }
        if (animating) {
            return
        }

        val translationXDistance = resources.getDimension(R.dimen.base_dp_100)

        animator = ObjectAnimator.ofFloat(
            this,
            StringDecoder.decode(""),
            0f,
            -translationXDistance
        ).apply {
            addUpdateListener {
                // 随位移逐渐变淡，最终透明度为一半
                alpha = 1 - (it.animatedValue as Float) * -1f * 0.5f / translationXDistance
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    hidden = false

                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    hidden = true

                }
            })
            duration = 700
            start()
        }
        // Set after start so that repeated calls return early instead of starting another
        // animator.
        animating = true

        hidden = true
    }

    fun cancelAutoHide() {
        // Only the pending reload task is removed; hideRunnable is left in place.
        HandlerUtil.removeCallbacks(autoHideTask)
    }
}
