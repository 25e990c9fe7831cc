package com.lanbefen.weathervoice

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.quavanix.tools.bean.ServerShopPaidBean
import com.quavanix.tools.fragment.LayoutBaseFragment
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import com.lanbefen.weather.viewmodel.VoicePlanModel
import unnamed.AppStringProvider
import unnamed.EventLogger
import unnamed.StringDecoder
import unnamed.TaskScheduler

class WeatherVoiceFragment7 : LayoutBaseFragment() {

    private val voicePlanModel = VoicePlanModel(this)
    private lateinit var binding: WeatherVoiceFragment7Binding

    private var autoPlay = true
    private var player: SimpleExoPlayer? = null
    private var filePath = AppStringProvider.provide(Utils.getApp())

    var animator: ObjectAnimator? = null


    /** 上次执行时间，防抖 */
    private var animationDuration = 0L


    override fun getLayoutId(): Int = R.layout.weather_voice_fragment7


    /**
     * 请求语音计划数据
     */
    private fun requestVoicePlan() {
        voicePlanModel.requestPlan(filePath)
        voicePlanModel.loadPlan()
    }

    /**
     * 释放播放器
     */
    private fun releasePlayer() {
        player?.let {
            it.playWhenReady = false
            it.stop()
            it.release()
        }
        player = null
    }

    /**
     * 下载匹配商品的语音文件
     */
    private fun downloadVoice(index: Int) {
        val bean = voicePlanModel.shopPaidData().value ?: return
        val videoList = bean.videoList ?: return
        for (item in videoList) {
            if (item.outerCommodityId == VoicePlanModel.planKey()) {
                val downloadUrl = item.downloadUrl
                downloadVoiceFile(downloadUrl, index)
            }
        }
    }

    var progressAnimator: ObjectAnimator? = null

    /**
     * 重置View位移
     */
    @SuppressLint("")
    private fun resetViewTranslation(){
        binding.titleView.translationY = 0f
        binding.subtitleView.translationY = 0f
        binding.coverView.translationY = 0f
        binding.playButton.translationY = 0f
        binding.pauseButton.translationY = 0f
        binding.progressBar.translationY = 0f
        binding.durationView.translationY = 0f
        binding.nextButton.translationY = 0f
        binding.prevButton.translationX = 0f
        binding.listView.translationX = 0f
        binding.voiceList.translationX = 0f
        binding.shareButton.translationX = 0f
        binding.closeButton.translationX = 0f
    }

    /**
     * 延迟执行动画
     */
    private fun animateViewDelayed(view: View, delay: Long) {
        progressAnimator?.cancel()
        binding.contentRoot.post { slideInView(view, delay) }
    }

    /**
     * 执行延迟回调
     */
    private fun runDelayed(delay: Long) {
        TaskScheduler.postDelayed({ stopVoicePlayback() }, delay)
    }

    /**
     * 事件监听
     */
    private fun observeViewModel() {
        if(System.currentTimeMillis() - animationDuration < 100L) {
            return
        }
        animationDuration = System.currentTimeMillis()
        voicePlanModel.pageData().observe(this) { data -> onPageDataLoaded(data) }
        voicePlanModel.shopPaidData().observe(this) { data -> bindVideoList(data) }
        EventLogger.register(StringDecoder.lookup(""), this) {
            resetPlayerPosition(it)
        }
    }

}
