package com.lanbefen.weathervoice

import android.animation.ObjectAnimator
import android.view.View
import com.blankj.utilcode.util.Utils
import com.quavanix.tools.fragment.LayoutBaseFragment
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import com.lanbefen.weather.model.bean.PairBean
import com.lanbefen.weather.viewmodel.VoicePlanModel
import com.lanbefen.weather.viewmodel.bean.AnimType
import unnamed.AudioPlayerController
import unnamed.Logger
import unnamed.PlatformFlags
import unnamed.TaskScheduler

class WeatherVoiceFragment7 : LayoutBaseFragment() {
    private var lastClickTime = 0L
    var animator: ObjectAnimator? = null
    private var pendingPlay = false
    private var isPlaying = false

    var isPrepared = false
    private lateinit var binding: WeatherVoiceFragment7Binding
    private val voicePlanModel = VoicePlanModel(this)
    var autoPlay = true

    fun applyAnimType(autoPlay: Boolean, bean: PairBean) {
        // 显示下一段布局，并对当前段布局执行动画
        when (bean.anim) {
            AnimType.TIME_TITLE -> {
                PlatformFlags.refresh()
                binding.clTempRise.visibility = View.VISIBLE
                animateView(binding.clTimeTitle)
            }

            AnimType.TEMP_RISE_IN_15DAY -> {
                binding.clTempDrop.visibility = View.VISIBLE
                animateView(binding.clTempRise)
            }

            AnimType.TEMP_DROP_IN_15DAY -> {
                binding.clTempGap.visibility = View.VISIBLE
                animateView(binding.clTempDrop)
            }

            AnimType.TEMP_GAP_BETWEEN_DAY_NIGHT_IN_15DAY -> {
                binding.clAfterTempGap.visibility = View.VISIBLE
                animateView(binding.clTempGap)
            }

            else -> {}
        }
    }

    fun summaryIn15PlayAndSetAudio() {
        // 100ms 内的重复调用直接忽略
        if (System.currentTimeMillis() - lastClickTime < 100) return
        isPlaying = true
        lastClickTime = System.currentTimeMillis()

        TaskScheduler.execute { startPlayback() }

        AudioPlayerController.initialize(Utils.getApp())
        val currentAudioIndex = VoicePlanModel.currentAudioIndex()
        Logger.log(currentAudioIndex)
        voicePlanModel.startSummaryIn15(
            {
                    autoPlay, bean ->
                startPairPlayback(autoPlay, bean)
            }, {
                startPlaybackDelayed()
            }
        )
    }
}
