package com.lanbefen.weathervoice

import android.animation.ObjectAnimator
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.quavanix.tools.fragment.LayoutBaseFragment
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import com.lanbefen.weather.viewmodel.VoicePlanModel
import unnamed.ActivityHelper
import unnamed.AppSettings
import unnamed.AppStringProvider
import unnamed.AudioPlayerController
import unnamed.EventTracker2
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.TaskScheduler

class WeatherVoiceFragment7  : LayoutBaseFragment() {


    var filePath = AppStringProvider.getFilePath(Utils.getApp())
    var cacheDirPath = AppStringProvider.getCacheDirPath(Utils.getApp())
    var autoPlay = true
    var pendingPlay = false
    var isLoading = false
    var isPlaying = false
    val voicePlanModel = VoicePlanModel(this)
    private var player: SimpleExoPlayer? = null
    var animator: ObjectAnimator? = null
    var lastClickTime = 0L

    lateinit var binding: WeatherVoiceFragment7Binding

    override fun lazyFetchData() {
        super.lazyFetchData()
         val cacheDirPath = arguments?.getString(StringDecoder.lookup(""))
         val filePath = arguments?.getString(StringDecoder.lookup(""))
        // Fall back to the stored values unless both arguments were passed in
        if(TextUtils.isEmpty(cacheDirPath) || TextUtils.isEmpty(filePath)){
            this.cacheDirPath = AppSettings.getCacheDirPath()
            this.filePath = AppSettings.getFilePath()
        } else {
            this.cacheDirPath = cacheDirPath!!
            this.filePath = filePath!!
        }

        setupViews()
        requestVoicePlan()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        stopPlayback()
        isPlaying = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = WeatherVoiceFragment7Binding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        EventTracker2.trackEvent(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""))
    }


    fun onPlayClick(view: View) {
        ActivityHelper.init(activity)
        EventTracker2.trackEvent(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser){
            stopPlayback()
        }
    }


    fun getMusicVolume(context: Context): Int {
        val audioManager = context.getSystemService(StringDecoder.lookup("")) as AudioManager
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    fun scheduleProgressAnimation(targetView: View, audioDuration: Long) {
        animator?.cancel()
        binding.progressView.post { animateViewSlide(targetView, audioDuration) }
    }

    fun stopPlayback() {
        TaskScheduler.postDelayed({ clearVolume() }, 500)
        player?.apply {
            stop()
            release()
        }
    }

    fun startPlayback() {
        // Ignore repeated taps within 100 ms
        if (System.currentTimeMillis() - lastClickTime < 100) return

        isPlaying = true
        lastClickTime = System.currentTimeMillis()

        TaskScheduler.post { updatePlayButton(true) }

        AudioPlayerController.playAudio(Utils.getApp())
        Logger.log(VoicePlanModel.currentRequest())
        voicePlanModel.playAndSetAudio({ playing, pair -> togglePairPlayback(playing, pair) }, {
            delayPlayback()
        })
    }


}
