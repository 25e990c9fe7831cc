package com.lanbefen.weathervoice

import android.annotation.SuppressLint
import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.ext.setOnClickAction
import com.quavanix.tools.fragment.LayoutBaseFragment
import com.lanbefen.ad.startCodeFlow
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.AppStringProvider
import unnamed.BuildChecker
import unnamed.EventTracker2
import unnamed.RxViewHelper
import unnamed.StringDecoder
import unnamed.TrackHelper

class WeatherVoiceFragment7 : LayoutBaseFragment() {

    lateinit var binding: WeatherVoiceFragment7Binding

    var cacheDirPath =
        AppStringProvider.getCacheDirPath(Utils.getApp())

    var autoPlay = true

    var lastClickTime = 0L

    var pendingPlay = false

    @SuppressLint("CheckResult")
    fun initView() {
        binding.pathView.text = cacheDirPath
        binding.titleView.text = cacheDirPath
        binding.pathView.requestFocus()

        binding.toolbar.setOnBackClickListener {
            onBackClick(it)
        }

        // Use the alternate bar title when the ROM matches and the flag is set
        if (StringDecoder.lookup("") ==
            BuildChecker.romName() && BuildChecker.isFlagged()
        ) {
            binding.toolbar.setBarTitle(StringDecoder.lookup(""))
            pendingPlay = true
        }
        RxViewHelper.clicks(binding.playButton)
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { o ->
                onPanelToggle(o)
            }

        binding.recyclerView.setOnClickAction {
            if (isPlaying()) {
                stopPlayback()
            } else {
                setProgress(1)
            }
            EventTracker2.track(
                StringDecoder.lookup(""),
                StringDecoder.lookup(""),
                StringDecoder.lookup(""),
                StringDecoder.lookup(""),
                StringDecoder.lookup("")
            )
            TrackHelper.flush()
        }

        binding.cityName.setOnClickListener {
            onPlayClick(it)
        }

        binding.volumeBar.max = getMaxVolume(requireContext())
        binding.volumeBar.progress = getMusicVolume(requireContext())
        binding.volumeBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                setMusicVolume(requireContext(), seekBar?.progress!!)
                EventTracker2.track(
                    StringDecoder.lookup(""),
                    StringDecoder.lookup(""),
                    StringDecoder.lookup(""),
                    StringDecoder.lookup(""),
                    StringDecoder.lookup("")
                )

            }
        })
        binding.panelView.visibility = if (isRomSupported()) View.VISIBLE else View.GONE
        binding.panelView.setOnClickAction {
            activity?.let { activity ->
                startCodeFlow(
                    activity,
                    StringDecoder.lookup("")
                )
            }
        }
    }
}
