package com.lanbefen.weathervoice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.show
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.quavanix.tools.bean.ServerShopPaidBean
import com.quavanix.tools.fragment.LayoutBaseFragment
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import com.lanbefen.weather.viewmodel.VoicePlanModel
import unnamed.AppStringProvider
import unnamed.CacheDataSourceFactory
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.VideoPlayState

class WeatherVoiceFragment7 @JvmOverloads constructor() : LayoutBaseFragment() {
    private val cacheDirPath: String = AppStringProvider.getCacheDirPath(Utils.getApp())
    private val filePath: String = AppStringProvider.getFilePath(Utils.getApp())
    private val voicePlanModel = VoicePlanModel(this)
    private var animationDuration: Long = 0
    private var animator: ObjectAnimator? = null
    private lateinit var binding: WeatherVoiceFragment7Binding
    private var cacheDataSourceFactory: CacheDataSourceFactory? = null
    private var cityKey: VideoPlayState? = null
    private var cityName: Long = 0
    private var isLoading = false
    private var isPlaying = false
    private var isPrepared = false
    private var player: SimpleExoPlayer? = null
    private var progressAnimator: ObjectAnimator? = null
    private var pendingPlay = false
    private var isFirstTime = true


    /** Slide the view to the right by the width of the seek bar **/
    private fun slideInView(view: View, durationMillis: Long) {
        val parentWidth: Int = binding.seekBar.width
        setCurrentAnimator(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, parentWidth.toFloat()))
        currentAnimator?.apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = durationMillis
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            })
            start()
        }
    }


    /** Apply the video list entry that belongs to the current voice plan **/
    private fun bindVideoList(bindList: ServerShopPaidBean) {
        val videoList = bindList.videoList
        if (videoList != null) {
            for ((_, video) in videoList.withIndex()) {
                if (video.outerCommodityId == VoicePlanModel.planId()) {
                    if (!isRealtimeVisible) {
                        binding.loadingView.show()
                        binding.controls.hide()

                        ImageLoader.with(Utils.getApp()).load(video.extendDownloadUrl3).into(binding.loadingView)
                    }

                    // Auto-play handling
                    if (autoPlay && isWindVisible) {
                        downloadVoiceFile(video.downloadUrl)
                        setDownloading(false)
                    }
                    setPlayerReady(true)
                }
            }
        }
    }


    /** Update the play button UI and resume playback once the player is ready **/
    private fun updatePlayButton() {
        binding.playButton.setImageResource(R.drawable.orange_play_bt)
        binding.playButton.show()
        binding.playButton.setAnimation(StringDecoder.lookup(""))
        binding.playButton.playAnimation()

        binding.titleText.text = StringDecoder.lookup("")
        binding.focusTarget.requestFocus()
        if (player != null && player?.playbackState == Player.STATE_READY) {
            player?.playWhenReady = true
            if (!isRealtimeVisible) {
                binding.controls.visibility = View.VISIBLE
            }
        }
    }


}
