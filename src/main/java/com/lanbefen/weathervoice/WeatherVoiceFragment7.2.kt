package com.lanbefen.weathervoice

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View

import com.telravik.tool.base.ext.show
import com.google.android.exoplayer2.SimpleExoPlayer
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavanix.tools.fragment.LayoutBaseFragment
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import com.lanbefen.weather.viewmodel.VoicePlanModel

import unnamed.EventTracker
import unnamed.PlatformFlags
import unnamed.StringDecoder
import unnamed.ServiceLocator

class WeatherVoiceFragment7 : LayoutBaseFragment() {

    lateinit var binding: WeatherVoiceFragment7Binding

    @JvmField
    val voicePlanModel = VoicePlanModel(this)

    @JvmField
    var player: SimpleExoPlayer? = null

    @JvmField
    var progressAnimator: ObjectAnimator? = null

    @JvmField
    var autoPlay = true

    @JvmField
    var isPlaying = false

    @JvmField
    var animator: ObjectAnimator? = null

    companion object {
        @JvmStatic
        fun startPlayback(fragment: WeatherVoiceFragment7) {
            fragment.binding.voicePlayButton.setImageResource(R.drawable.orange_play_bt)
            fragment.binding.voicePlayButton.show()
            fragment.binding.voicePlayButton.setAnimation(StringDecoder.decode(""))
            fragment.binding.voicePlayButton.欚欚襵欚矘襵矘襵襵()
            fragment.binding.tvStatus.setText(StringDecoder.decode(""))
            fragment.binding.waveView.requestFocus()
            val player = fragment.player
            if (player != null) {
                val integer: Int? = player.playbackState
                // 3 == Player.STATE_READY
                if (integer != null && integer == 3) {
                    val player2 = fragment.player
                    if (player2 != null) {
                        player2.setPlayWhenReady(true)
                    }
                    if (!fragment.isRealtimeVisible()) {
                        fragment.binding.playingIndicator.visibility = 0
                    }
                }
            }
        }

        @JvmStatic
        fun stopPlayback(fragment: WeatherVoiceFragment7) {
            fragment.voicePlanModel.observeViewModel()
            fragment.binding.voicePlayButton.襵襵纒欚矘欚纒欚纒矘聰()
            fragment.binding.voicePlayButton.setImageResource(R.drawable.orange_play_bt)
            fragment.binding.voicePlayButton.setProgress(0f)
            fragment.binding.tvStatus.setText(StringDecoder.decode(""))
            fragment.binding.animationView.襵襵纒欚矘欚纒欚纒矘聰()
            fragment.binding.animationView.setImageResource(R.drawable.orange_play_bt)
            fragment.binding.animationView.setProgress(0f)
            fragment.binding.weatherTemp.setText(StringDecoder.decode(""))
            fragment.onPlaybackStopped()
            fragment.releasePlayer()
            val iModuleLWallpaperService = ServiceLocator.getInstance().getWallpaperService()
            iModuleLWallpaperService?.notifyEvent(
                fragment.activity, StringDecoder.decode("")
            )
            fragment.isPlaying = false
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onBackClick(fragment: WeatherVoiceFragment7, view: View) {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            val context = fragment.context
            if (context == null) {
                val e = NullPointerException(StringDecoder.decode(""))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                throw e
            }
            val activity = context as Activity
            if (!activity.isFinishing) {
                activity.finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Uses the default delay of 500 ms when bit 0 of the mask is set.
        @JvmStatic
        fun runDelayedDefault(fragment: WeatherVoiceFragment7, delay: Long, mask: Int, marker: Any?) {
            fragment.runDelayed(if (mask and 1 != 0) 500L else delay)
        }

        // Uses the default delay of 500 ms when bit 0 of the mask is set.
        @JvmStatic
        fun runAfterDelayDefault(fragment: WeatherVoiceFragment7, delay: Long, mask: Int, marker: Any?) {
            fragment.runAfterDelay(if (mask and 1 != 0) 500L else delay)
        }

        @JvmStatic
        fun releaseResources(fragment: WeatherVoiceFragment7) {
            fragment.updatePlayback()
        }

        @JvmStatic
        fun bindingOf(fragment: WeatherVoiceFragment7): WeatherVoiceFragment7Binding {
            return fragment.binding
        }

        @JvmStatic
        fun resetPlayerPosition(fragment: WeatherVoiceFragment7, ttsPlayUrl: String) {
            if (PlatformFlags.isEnabled()) {
                fragment.downloadVoice(0)
            }
        }
    }
}
