/*
 * Shows a centered loading tip over an activity's page content and, when asked, cycles its
 * description text through three strings every 500 ms on a shared handler. The constructor
 * inflates the layout and binds its four child views by hand, so construction fails if any of them
 * is missing. showAd or bindActivity may post the view into the content and then start or stop the
 * text loop. hide stops the loop, and release also detaches the view from its parent.
 */
package com.obraren.ad.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.noober.background.view.BLLinearLayout
import com.obraren.weather.R
import com.obraren.weather.databinding.ViewRewardVideoAdTip2Binding

import kotlin.jvm.JvmOverloads

import unnamed.AddTipRunnable
import unnamed.CollectionUtils2
import unnamed.HandlerUtil
import unnamed.StringDecoder
import unnamed.TextUtils2

/**
 * 激励视频加载提示
 */
class RewardVideoAdTipView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    private lateinit var binding: ViewRewardVideoAdTip2Binding
    /**
     * Grows by one on each tick and is never reset, so the tip shown is tipIndex mod 3: ticks 0,
     * 1, 2 and 3 show tips 0, 1, 2 and 0.
     */
    private var tipIndex = INITIAL_INDEX
    /**
     * Keeps the last showAd choice, so hide only removes the loop callback when a loop was
     * started.
     */
    private var shouldShowAd = false
    private lateinit var tips: List<String>

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_reward_video_ad_tip2, this, false)
        addView(view)

        // 逐个查找子视图，缺失时抛出带资源名的异常
        var id = R.id.iv_icon
        var bound: ViewRewardVideoAdTip2Binding? = null
        val ivIcon = view.findViewById<ImageView>(id)
        if (ivIcon != null) {
            id = R.id.ll_des
            val llDes = view.findViewById<LinearLayout>(id)
            if (llDes != null) {
                id = R.id.tv_des
                val tvDes = view.findViewById<TextView>(id)
                if (tvDes != null) {
                    id = R.id.tv_loading
                    val tvLoading = view.findViewById<TextView>(id)
                    if (tvLoading != null) {
                        // The inflated root must be a BLLinearLayout, or this cast throws.
                        bound = ViewRewardVideoAdTip2Binding(view as BLLinearLayout, ivIcon, llDes, tvDes, tvLoading)
                    }
                }
            }
        }
        // id still holds the last lookup tried, so the exception names the first missing view.
        if (bound == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.decrypt("") + resourceName)
        }
        binding = bound
        // Holds exactly three tips, a count that the modulo in tipRunnable depends on.
        tips = CollectionUtils2.listOf(
            arrayOf(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            )
        )
    }

    private val tipRunnable = object : Runnable {
        override fun run() {
            // Reschedules itself every 500 ms until hide or showAd(false) removes it from
            // HandlerUtil.
            binding.tvDes.text = tips[(tipIndex++) % 3]
            HandlerUtil.postDelayed(this, 500L)
        }
    }

    /**
     * 隐藏提示，并停止轮播文案
     */
    fun hide() {
        visibility = GONE
        if (shouldShowAd) {
            HandlerUtil.removeCallbacks(tipRunnable)
        }
    }

    /**
     * 显示提示
     * @param shouldShowAd 是否轮播提示文案
     */
    fun showAd(shouldShowAd: Boolean) {
        // Stored first, so a later hide knows whether to cancel the loop.
        this.shouldShowAd = shouldShowAd

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        val topActivity: Activity = ActivityUtils.getTopActivity()
        val name = topActivity.javaClass.name
        // The view is posted into the top activity's content only when this check on the
        // activity's class name returns false.
        if (!TextUtils2.isSame("", name, "", name, false, 2)) {
            val content = topActivity.findViewById<View>(android.R.id.content)
            val tipName = RewardVideoAdTipView2::class.java.name
            (content as? ViewGroup)?.post(AddTipRunnable(content, tipName, this, layoutParams))
        }

        visibility = VISIBLE
        if (shouldShowAd) {
            binding.llDes.visibility = VISIBLE
            HandlerUtil.post(tipRunnable)
        } else {
            binding.llDes.visibility = GONE
            // Cancels any loop left running by an earlier showAd(true).
            HandlerUtil.removeCallbacks(tipRunnable)
        }
    }

    /** Shows the tip (without its changing texts) over the given activity's content. */
    fun bindActivity(activity: Activity) {
        // Returns without showing anything if the content view is not a ViewGroup.
        val content = activity.findViewById<View>(android.R.id.content) as? ViewGroup ?: return
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        content.post(AddTipRunnable(content, RewardVideoAdTipView2::class.java.name, this, layoutParams))
        showAd(false)
    }

    /** Hides the tip and takes it off the page it was put on. */
    fun release() {
        // hide runs first, so the loop is cancelled before the view leaves its parent, and
        // removeView is skipped when there is no ViewGroup parent.
        hide()
        (parent as? ViewGroup)?.removeView(this)
    }
}
