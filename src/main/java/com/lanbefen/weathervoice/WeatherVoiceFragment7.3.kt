package com.lanbefen.weathervoice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.exoplayer2.SimpleExoPlayer
import com.quavanix.tools.arouter.IModuleLWallpaperService
import com.quavanix.tools.bean.WPageDataBean
import com.quavanix.tools.fragment.LayoutBaseFragment
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import com.lanbefen.weather.model.bean.PairBean
import com.lanbefen.weather.viewmodel.VoicePlanModel
import unnamed.EventTracker
import unnamed.ReportHelper
import unnamed.ServiceLocator
import unnamed.StringDecoder

class WeatherVoiceFragment7 : LayoutBaseFragment() {

    @JvmField
    var translateIconAnimator: ObjectAnimator? = null

    @JvmField
    var playerReady = false

    @JvmField
    var isPlaying = false

    @JvmField
    var player: SimpleExoPlayer? = null

    @JvmField
    var playIconAnimator: ObjectAnimator? = null

    lateinit var binding: WeatherVoiceFragment7Binding

    @JvmField
    val voicePlanModel = VoicePlanModel(this)

    @JvmField
    var autoPlay = true

    companion object {

        @JvmStatic
        fun accessShowAnimView(fragment: WeatherVoiceFragment7, withTranslation: Boolean, pairBean: PairBean) {
            fragment.showAnimView(withTranslation, pairBean)
        }

        // Resets the original voice playback: icon, text and player are cleared
        @JvmStatic
        fun resetVoicePlayback(fragment: WeatherVoiceFragment7) {
            fragment.voicePlanModel.stopPlay()
            fragment.binding.playIcon.stopAnimation()
            fragment.binding.playIcon.setImageResource(R.drawable.orange_play_bt)
            fragment.binding.playIcon.setProgress(0.0f)
            fragment.binding.playText.setText(StringDecoder.decode(""))
            fragment.player?.stop()
            fragment.player?.release()
            fragment.player = null
            fragment.cancelAnimators()
            fragment.refreshPlayState()
            val service: IModuleLWallpaperService? = ServiceLocator.getInstance().getWallpaperService()
            if (service != null) {
                service.sendVoiceEvent(fragment.activity, StringDecoder.decode(""))
            }
            fragment.isPlaying = false
        }

        // Resets the translated voice playback: icon and text are cleared
        @JvmStatic
        fun resetTranslatePlayback(fragment: WeatherVoiceFragment7) {
            fragment.voicePlanModel.stopPlay()
            fragment.binding.translatePlayIcon.stopAnimation()
            fragment.binding.translatePlayIcon.setImageResource(R.drawable.orange_play_bt)
            fragment.binding.translatePlayIcon.setProgress(0.0f)
            fragment.binding.translatePlayText.setText(StringDecoder.decode(""))
            fragment.cancelAnimators()
            fragment.refreshPlayState()
            val service: IModuleLWallpaperService? = ServiceLocator.getInstance().getWallpaperService()
            if (service != null) {
                service.sendVoiceEvent(fragment.activity, StringDecoder.decode(""))
            }
            fragment.isPlaying = false
        }

        // A left-out duration (bit 2 of the mask) falls back to 200 ms
        @JvmStatic
        fun slideViewWithDefault(fragment: WeatherVoiceFragment7, view: View, duration: Long, mask: Int, marker: Any?) {
            fragment.slideView(view, if ((mask and 2) != 0) 200L else duration)
        }

        @JvmStatic
        fun accessStopPlayback(fragment: WeatherVoiceFragment7) {
            fragment.stopPlayback()
        }

        // Slides the view up by the height of the slide container
        @JvmStatic
        fun animateViewSlide(fragment: WeatherVoiceFragment7, view: View, duration: Long) {
            val height = fragment.binding.slideContainer.height
            fragment.setPendingAnimator(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f, -height.toFloat()))
            val animator = fragment.getPendingAnimator()
            if (animator != null) {
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = duration
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animator: Animator?) {}

                    override fun onAnimationEnd(animator: Animator?) {}

                    override fun onAnimationRepeat(animator: Animator?) {}

                    override fun onAnimationStart(animator: Animator?) {}
                })
                animator.start()
            }
        }

        @JvmStatic
        fun accessApplyPairResult(fragment: WeatherVoiceFragment7, withTranslation: Boolean, pairBean: PairBean) {
            fragment.applyPairResult(withTranslation, pairBean)
        }

        // Binds the loaded page data and, when allowed, starts the voice of the current commodity
        @JvmStatic
        fun onPageDataLoaded(fragment: WeatherVoiceFragment7, bean: WPageDataBean) {
            fragment.updateWeather(bean)
            val model = fragment.voicePlanModel
            model.setPageData(bean)
            fragment.bindPageData(bean)
            fragment.setContentShown(true)
            if (fragment.canAutoPlay() && fragment.isPageVisible()) {
                fragment.showLoading(false)
                val value = fragment.voicePlanModel.planLiveData.value
                if (value != null) {
                    val videoList = value.videoList
                    if (videoList != null) {
                        for (item in videoList) {
                            if (item.outerCommodityId == VoicePlanModel.currentCommodityId()) {
                                val downloadUrl: String = item.downloadUrl
                                fragment.downloadVoiceFile(downloadUrl, 0)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onPanelToggle(fragment: WeatherVoiceFragment7, event: Any?) {
            if (fragment.isPlaying) {
                fragment.stopPlayback()
            } else {
                fragment.downloadVoice(0)
            }
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""))
            ReportHelper.send()
        }
    }
}
