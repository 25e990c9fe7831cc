/*
 * A fragment that shows the current weather and a 15-day summary and plays a voice broadcast over
 * them, one section at a time. lazyFetchData sets the two paths, wires the views, requests the
 * voice plan and registers observers. Page data fills the views and can start an automatic
 * download. downloadVoiceFile then starts either today's broadcast (startPlayback) or the 15-day
 * one (summaryIn15PlayAndSetAudio). During a broadcast, VoicePlanModel calls back with a PairBean
 * for each section: showAnimView or applyAnimType reveals the next layout and slides the previous
 * one away, and the end callback schedules a reset 500 ms later. The player lives in PlayerHolder,
 * the running animators are held in fields that cancelAnimators stops together, and isPlaying and
 * lastClickTime are shared by both broadcasts.
 */
package com.lanbefen.weathervoice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.SeekBar
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.setOnClickAction
import com.telravik.tool.base.ext.show
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.tools.arouter.IModuleLWallpaperService
import com.obraren.tools.bean.ServerShopPaidBean
import com.obraren.tools.bean.WForecast15DayBean
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.fragment.LayoutBaseFragment
import com.lanbefen.ad.startCodeFlow
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import com.lanbefen.weather.model.bean.PairBean
import com.obraren.weather.viewmodel.VoicePlanModel
import com.lanbefen.weather.viewmodel.bean.AnimType
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.ActivityHelper
import unnamed.AirQualityLevels
import unnamed.AppSettings
import unnamed.AppStringProvider
import unnamed.AudioPlayerController
import com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory as CacheDataSourceFactory
import unnamed.BuildChecker
import unnamed.EventLogger
import unnamed.EventTracker
import unnamed.EventTracker2
import unnamed.ForecastDayRules
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.PlatformFlags
import unnamed.PlayerHolder
import unnamed.ReportHelper
import unnamed.ReviewGate
import unnamed.RxViewHelper
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.TaskScheduler
import unnamed.TimeUtils2
import unnamed.TrackHelper
import unnamed.VideoPathBuilder
import unnamed.VideoPlayState

/**
 * Many companion functions take the fragment as an argument and forward to instance members.
 * Instance members call them back as well, so a stop or reset can enter through either side.
 */
class WeatherVoiceFragment7 @JvmOverloads constructor() : LayoutBaseFragment() {
    /**
     * Starts from AppStringProvider. lazyFetchData replaces it with the argument or the
     * AppSettings value before initView shows it.
     */
    var cacheDirPath: String = AppStringProvider.getCacheDirPath(Utils.getApp())
    var filePath: String = AppStringProvider.getFilePath(Utils.getApp())
    /**
     * Loads the plan, page data and shop data, downloads voice files, and plays each broadcast
     * while reporting its sections back through callbacks.
     */
    @JvmField
    val voicePlanModel = VoicePlanModel(this)
    /**
     * Despite its name, this holds the time of the last observeViewModel call. It is used only for
     * that method's 100 ms guard.
     */
    private var animationDuration: Long = 0
    @JvmField
    var animator: ObjectAnimator? = null
    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WeatherVoiceFragment7Binding
    private var cacheDataSourceFactory: CacheDataSourceFactory? = null
    private var cityKey: VideoPlayState? = null
    private var cityName: Long = 0
    /**
     * Written by setDownloading and showLoading.
     */
    var isLoading = false
    @JvmField
    var isPlaying = false
    /**
     * Returned by isWindVisible, which bindVideoList requires before it auto-plays.
     */
    var isPrepared = false
    /** The player of the broadcast: the one AudioPlayerController made for it. */
    var player: SimpleExoPlayer?
        get() = PlayerHolder.player
        set(value) {
            PlayerHolder.player = value
        }
    @JvmField
    var progressAnimator: ObjectAnimator? = null
    /**
     * Set true in initView when the ROM test passes. Read as isRealtimeVisible; while true, the
     * cover image and the playing controls stay hidden.
     */
    var pendingPlay = false
    private var isFirstTime = true
    @JvmField
    var autoPlay = true
    /**
     * Shared by startPlayback and summaryIn15PlayAndSetAudio, so a start of either broadcast
     * within 100 ms of the other is dropped too.
     */
    var lastClickTime = 0L
    @JvmField
    var translateIconAnimator: ObjectAnimator? = null
    @JvmField
    var playerReady = false
    @JvmField
    var playIconAnimator: ObjectAnimator? = null
    /** The slide of a 15-day section and the slide of a today section that are running. */
    var currentAnimator: ObjectAnimator? = null
    /**
     * Holds the latest upward slide created by animateViewSlide, so cancelAnimators can stop it.
     */
    var pendingAnimator: ObjectAnimator? = null


    /** Slide the view to the right by the width of the seek bar **/
    private fun slideInView(view: View, durationMillis: Long) {
        // The width is read when this runs, so the view must already be laid out;
        // animateViewDelayed posts the call for that reason. Example: a 600 px seek bar moves the
        // view from translationX 0 to 600. Each call replaces currentAnimator, so cancelAnimators
        // reaches only the latest slide.
        val parentWidth: Int = binding.seekBar.width
        currentAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, parentWidth.toFloat())
        currentAnimator?.apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = durationMillis
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }


    /** Apply the video list entry that belongs to the current voice plan **/
    private fun bindVideoList(bindList: ServerShopPaidBean) {
        // Returns without effect when the list is null. Every entry whose outerCommodityId equals
        // VoicePlanModel.planId() runs the body, so duplicate entries each trigger it.
        val videoList = bindList.videoList
        if (videoList != null) {
            for ((_, video) in videoList.withIndex()) {
                if (video.outerCommodityId == VoicePlanModel.planId()) {
                    // The cover image from extendDownloadUrl3 is shown, and the controls hidden,
                    // only while pendingPlay is false.
                    if (!isRealtimeVisible) {
                        binding.loadingView.show()
                        binding.controls.hide()

                        ImageLoader.with(Utils.getApp()).load(video.extendDownloadUrl3).into(binding.loadingView)
                    }

                    // Auto-play handling
                    if (autoPlay && isWindVisible()) {
                        // Plays today's broadcast (index 0) once the download finishes.
                        downloadVoiceFile(video.downloadUrl)
                        setDownloading(false)
                    }
                    // Marked ready for each matched entry, whether or not auto-play ran.
                    setPlayerReady(true)
                }
            }
        }
    }


    /** Update the play button UI and resume playback once the player is ready **/
    private fun updatePlayButton() {
        // Posted by startPlayback through TaskScheduler.post, so it runs after the start request
        // rather than inside it.
        binding.playButton.setImageResource(R.drawable.orange_play_bt)
        binding.playButton.show()
        binding.playButton.setAnimation(StringDecoder.lookup(""))
        binding.playButton.playAnimation()

        binding.titleText.text = StringDecoder.lookup("")
        binding.focusTarget.requestFocus()
        // Playback resumes here only if the player already reports STATE_READY; otherwise
        // playWhenReady is left as it was.
        if (player != null && player?.playbackState == Player.STATE_READY) {
            player?.playWhenReady = true
            // The playing controls appear only when pendingPlay is false, matching the rule in
            // bindVideoList.
            if (!isRealtimeVisible) {
                binding.controls.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        @JvmStatic
        fun startPlayback(fragment: WeatherVoiceFragment7) {
            // Does the same job as updatePlayButton, but on voicePlayButton, tvStatus and
            // playingIndicator. summaryIn15PlayAndSetAudio runs it through TaskScheduler.execute.
            fragment.binding.voicePlayButton.setImageResource(R.drawable.orange_play_bt)
            fragment.binding.voicePlayButton.show()
            fragment.binding.voicePlayButton.setAnimation(StringDecoder.decode(""))
            fragment.binding.voicePlayButton.playAnimation()
            fragment.binding.tvStatus.setText(StringDecoder.decode(""))
            fragment.binding.waveView.requestFocus()
            val player = fragment.player
            if (player != null) {
                // playWhenReady is set only when the player exists and is in STATE_READY; in any
                // other state nothing is resumed.
                val integer: Int? = player.playbackState
                if (integer != null && integer == Player.STATE_READY) {
                    val player2 = fragment.player
                    if (player2 != null) {
                        player2.setPlayWhenReady(true)
                    }
                    if (!fragment.isRealtimeVisible) {
                        fragment.binding.playingIndicator.visibility = View.VISIBLE
                    }
                }
            }
        }

        @JvmStatic
        fun stopPlayback(fragment: WeatherVoiceFragment7) {
            // Stops the model first, then resets both animated icons and the temperature text.
            // onPlaybackStopped cancels animators and hides the sections, releasePlayer drops the
            // player, and the wallpaper service is notified. isPlaying is cleared last, so the
            // next toggle starts a new broadcast.
            fragment.voicePlanModel.stopPlay()
            fragment.binding.voicePlayButton.cancelAnimation()
            fragment.binding.voicePlayButton.setImageResource(R.drawable.orange_play_bt)
            fragment.binding.voicePlayButton.setProgress(0f)
            fragment.binding.tvStatus.setText(StringDecoder.decode(""))
            fragment.binding.animationView.cancelAnimation()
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
            // The click event is tracked before anything else.
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            val context = fragment.context
            // With no context (the fragment is detached), trackViewOnClick still runs before the
            // NullPointerException is thrown.
            if (context == null) {
                val e = NullPointerException(StringDecoder.decode(""))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                throw e
            }
            // The cast requires the context to be an Activity; any other Context throws
            // ClassCastException.
            val activity = context as Activity
            // finish is skipped for an activity that is already finishing.
            if (!activity.isFinishing) {
                activity.finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Uses the default delay of 500 ms when bit 0 of the mask is set.
        @JvmStatic
        fun runDelayedDefault(fragment: WeatherVoiceFragment7, delay: Long, mask: Int, marker: Any?) {
            // Example: delayPlayback passes delay 0 and mask 1, so the delay becomes 500 ms; with
            // mask 0 it stays 0.
            fragment.runDelayed(if (mask and 1 != 0) 500L else delay)
        }

        // Uses the default delay of 500 ms when bit 0 of the mask is set.
        @JvmStatic
        fun runAfterDelayDefault(fragment: WeatherVoiceFragment7, delay: Long, mask: Int, marker: Any?) {
            // startPlaybackDelayed passes mask 1, so resetPlaybackState runs 500 ms after the
            // 15-day broadcast ends.
            fragment.runAfterDelay(if (mask and 1 != 0) 500L else delay)
        }

        @JvmStatic
        fun releaseResources(fragment: WeatherVoiceFragment7) {
            // Reaches releasePlayer through updatePlayback.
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

        @JvmStatic
        fun accessShowAnimView(fragment: WeatherVoiceFragment7, withTranslation: Boolean, pairBean: PairBean) {
            fragment.showAnimView(withTranslation, pairBean)
        }

        // Resets the original voice playback: icon, text and player are cleared
        @JvmStatic
        fun resetVoicePlayback(fragment: WeatherVoiceFragment7) {
            // Runs 500 ms after today's broadcast ends, through runDelayed and stopVoicePlayback.
            // The player is stopped and released here directly instead of through releasePlayer,
            // and the wallpaper service receives sendVoiceEvent.
            fragment.voicePlanModel.stopPlay()
            fragment.binding.playIcon.cancelAnimation()
            fragment.binding.playIcon.setImageResource(R.drawable.orange_play_bt)
            fragment.binding.playIcon.setProgress(0.0f)
            fragment.binding.playText.setText(StringDecoder.decode(""))
            // Nulling the player writes through to PlayerHolder, so later stop calls find nothing
            // to stop.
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
            // Ends the 15-day broadcast. Unlike resetVoicePlayback, it leaves the player
            // untouched.
            fragment.voicePlanModel.stopPlay()
            fragment.binding.translatePlayIcon.cancelAnimation()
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
            // Examples: mask 2 or 3 gives 200 ms; mask 0 or 1 keeps the given duration.
            fragment.slideView(view, if ((mask and 2) != 0) 200L else duration)
        }

        @JvmStatic
        fun accessStopPlayback(fragment: WeatherVoiceFragment7) {
            // Calls the instance stopPlayback(), which only stops and releases the player, not the
            // companion stopPlayback(fragment), which also resets the icons and sections.
            fragment.stopPlayback()
        }

        // Slides the view up by the height of the slide container
        @JvmStatic
        fun animateViewSlide(fragment: WeatherVoiceFragment7, view: View, duration: Long) {
            // The height is read at call time, so scheduleProgressAnimation posts this after
            // layout. Example: a 300 px container moves the view from translationY 0 to -300, one
            // full container height up. The new animator replaces pendingAnimator.
            val height = fragment.binding.slideContainer.height
            fragment.pendingAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f, -height.toFloat())
            val animator = fragment.pendingAnimator
            if (animator != null) {
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = duration
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}

                    override fun onAnimationStart(animator: Animator) {}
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
            // The order matters: both weather views are filled and the model receives the page
            // data before the content is made visible.
            fragment.updateWeather(bean)
            fragment.voicePlanModel.setPageData(bean)
            fragment.bindPageData(bean)
            fragment.setContentShown(true)
            // Auto-play needs autoPlay to be true and the page to be resumed and user-visible.
            if (fragment.canAutoPlay() && fragment.isPageVisible()) {
                fragment.showLoading(false)
                val value = fragment.voicePlanModel.planLiveData.value
                if (value != null) {
                    val videoList = value.videoList
                    if (videoList != null) {
                        for (item in videoList) {
                            // Matches on VoicePlanModel.currentCommodityId(), while downloadVoice
                            // matches on planKey() and bindVideoList on planId(). Each matching
                            // entry starts a download of today's broadcast.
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
            // Reached from playButton clicks, which are throttled to one per 2 s. A running
            // broadcast gets the full companion stop; otherwise today's broadcast is downloaded
            // and played. Tracking and ReportHelper.send run in both cases.
            if (fragment.isPlaying) {
                stopPlayback(fragment)
            } else {
                fragment.downloadVoice(0)
            }
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""))
            ReportHelper.send()
        }

        fun newInstance(param1:String,param2:String):WeatherVoiceFragment7{
            val args=Bundle().apply {
                putString(StringDecoder.lookup(""),param1)
                putString(StringDecoder.lookup(""),param2)
            }
            val fragment= WeatherVoiceFragment7()
            fragment.arguments=args
            return fragment
        }

        /** Ends the 15-day broadcast (the delayed end of [runAfterDelay]). */
        @JvmStatic
        fun resetPlaybackState(fragment: WeatherVoiceFragment7) {
            resetTranslatePlayback(fragment)
        }
    }

    override fun lazyFetchData() {
        // Paths are set before initView, which displays cacheDirPath, and before requestVoicePlan,
        // which sends filePath. Observers come last; LiveData still delivers the latest value when
        // they attach.
        super.lazyFetchData()
         val cacheDirPath = arguments?.getString(StringDecoder.lookup(""))
         val filePath = arguments?.getString(StringDecoder.lookup(""))
        // Fall back to the stored values unless both arguments were passed in
        if(TextUtils.isEmpty(cacheDirPath) || TextUtils.isEmpty(filePath)){
            // Example: if only the cache path was passed, both values still come from AppSettings,
            // so the pair is never mixed.
            this.cacheDirPath = AppSettings.getCacheDirPath()
            this.filePath = AppSettings.getFilePath()
        } else {
            // Neither argument is null here, because isEmpty returned false for both.
            this.cacheDirPath = cacheDirPath!!
            this.filePath = filePath!!
        }

        initView()
        requestVoicePlan()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // Only the player is stopped; icons and sections keep their state. isPlaying is cleared so
        // the next toggle starts playback rather than stopping.
        stopPlayback()
        isPlaying = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned before super.onViewCreated, so anything the base class runs from
        // there already finds it set.
        binding = WeatherVoiceFragment7Binding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        EventTracker2.trackEvent(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""))
    }


    fun onPlayClick(view: View) {
        // Runs on a cityName click: ActivityHelper is initialised with the host activity, then the
        // click is tracked.
        ActivityHelper.init(activity)
        EventTracker2.trackEvent(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""))
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding the page stops the player. Unlike onPause, it does not clear isPlaying.
        if (!isVisibleToUser){
            stopPlayback()
        }
    }


    fun getMusicVolume(context: Context): Int {
        // The current STREAM_MUSIC level, used as the starting position of the volume bar.
        val audioManager = context.getSystemService(StringDecoder.lookup("")) as AudioManager
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    fun scheduleProgressAnimation(targetView: View, audioDuration: Long) {
        // Cancels animator, not pendingAnimator. The post to progressView lets the slide read the
        // container height after layout; audioDuration becomes the slide duration.
        animator?.cancel()
        binding.progressView.post { animateViewSlide(this, targetView, audioDuration) }
    }

    fun stopPlayback() {
        // The player is stopped and released now, but the reference stays set for 500 ms until
        // clearVolume nulls it.
        TaskScheduler.postDelayed({ clearVolume() }, 500)
        player?.apply {
            stop()
            release()
        }
    }

    fun startPlayback() {
        // Ignore repeated taps within 100 ms
        if (System.currentTimeMillis() - lastClickTime < 100) return

        // isPlaying and the timestamp are set before any UI or audio work, so a repeated call is
        // already blocked.
        isPlaying = true
        lastClickTime = System.currentTimeMillis()

        TaskScheduler.post { updatePlayButton() }

        AudioPlayerController.playAudio(Utils.getApp())
        Logger.log(VoicePlanModel.currentRequest())
        // Each section callback reaches showAnimView through togglePairPlayback. The completion
        // callback reaches delayPlayback, which resets the screen 500 ms later.
        voicePlanModel.playAndSetAudio({ playing, pair -> togglePairPlayback(playing, pair) }, {
            delayPlayback()
        })
    }

    @SuppressLint("CheckResult")
    fun initView() {
        // cacheDirPath is already final here, because lazyFetchData assigns it before calling
        // initView.
        binding.pathView.text = cacheDirPath
        binding.titleView.text = cacheDirPath
        binding.pathView.requestFocus()

        binding.toolbar.setOnBackClickListener {
            onBackClick(this, it)
        }

        // Use the alternate bar title when the ROM matches and the flag is set
        if (StringDecoder.lookup("") ==
            BuildChecker.romName() && BuildChecker.isFlagged()
        ) {
            binding.toolbar.setBarTitle(StringDecoder.lookup(""))
            pendingPlay = true
        }
        // throttleFirst passes the first click of each 2 s window. Example: taps at 0, 0.5 and 2.1
        // s handle only 0 and 2.1. observeOn moves handling to the main thread before views are
        // touched.
        RxViewHelper.clicks(binding.playButton)
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { o ->
                onPanelToggle(this, o)
            }

        // The list toggle stops a running broadcast; otherwise setProgress(1) plays the 15-day
        // summary, while playButton plays today's.
        binding.recyclerView.setOnClickAction {
            if (isPlaying) {
                stopPlayback(this)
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

        // max is set before progress, because SeekBar clamps progress to the range 0 to max.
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

            // The volume is applied only when the drag ends, not on each change while moving.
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
        // Shown only when isRomSupported() is true. A click starts startCodeFlow only while an
        // activity is attached.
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

    override fun getLayoutId(): Int = R.layout.weather_voice_fragment7


    /**
     * 请求语音计划数据
     */
    private fun requestVoicePlan() {
        // Uses the filePath chosen in lazyFetchData, so it must run after that assignment.
        voicePlanModel.requestPlan(filePath)
        voicePlanModel.loadPlan()
    }

    /**
     * 释放播放器
     */
    private fun releasePlayer() {
        // playWhenReady is cleared before stop and release. With no player, only the null
        // assignment runs.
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
        // Returns silently while shop data or its video list has not loaded, so a toggle before
        // loading does nothing. The index is forwarded: 0 today, 1 the summary.
        val bean = voicePlanModel.shopPaidData().value ?: return
        val videoList = bean.videoList ?: return
        for (item in videoList) {
            if (item.outerCommodityId == VoicePlanModel.planKey()) {
                val downloadUrl = item.downloadUrl
                downloadVoiceFile(downloadUrl, index)
            }
        }
    }

    /**
     * 重置View位移
     */
    @SuppressLint("")
    private fun resetViewTranslation(){
        // The first eight views have their vertical offset reset and the last five their
        // horizontal offset; the other axis is left as it is.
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
        // The second argument becomes the slide duration in slideInView. The post waits only for
        // contentRoot's next layout pass.
        progressAnimator?.cancel()
        binding.contentRoot.post { slideInView(view, delay) }
    }

    /**
     * 执行延迟回调
     */
    private fun runDelayed(delay: Long) {
        // After the delay, stopVoicePlayback runs resetVoicePlayback.
        TaskScheduler.postDelayed({ stopVoicePlayback() }, delay)
    }

    /**
     * 事件监听
     */
    private fun observeViewModel() {
        // Example: a call at t=5000 followed by one at t=5050 registers observers only once; a
        // call at t=5100 registers them again.
        if(System.currentTimeMillis() - animationDuration < 100L) {
            return
        }
        animationDuration = System.currentTimeMillis()
        // Observers are tied to the fragment's lifecycle through observe(this).
        voicePlanModel.pageData().observe(this) { data -> onPageDataLoaded(this, data) }
        voicePlanModel.shopPaidData().observe(this) { data -> bindVideoList(data) }
        EventLogger.register(StringDecoder.lookup(""), this) {
            resetPlayerPosition(this, it)
        }
    }

    @SuppressLint("")
    fun showWeather15Summary(bean: WPageDataBean) {
        // Nothing changes when weather15Summary is null, so the previous values stay on screen.
        if (bean.weather15Summary != null) {
            // format parses the bean's date strings and format1 renders them. A null parse result
            // throws at !!, and unparseable text throws ParseException.
            val format = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val format1 = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            binding.countText.setText(bean.weather15Summary.dayList.size.toString() + "")
            binding.todayHighText.setText(bean.weather15Summary.today.high.toString() + "")
            binding.tomorrowLowText.setText(bean.weather15Summary.tomorrow.low.toString() + "")
            binding.countValueText.setText(bean.weather15Summary.dayList.size.toString())
            binding.todayHighValueText.setText(bean.weather15Summary.today.high.toString())
            binding.todayDescText.setText(StringDecoder.decode("") + bean.weather15Summary.today.desc + "")
            binding.todayDateText.setText(format1.format(format.parse(bean.weather15Summary.today.date)!!))
            binding.tomorrowLowValueText.setText(bean.weather15Summary.tomorrow.low.toString())
            binding.tomorrowDescText.setText(StringDecoder.decode("") + bean.weather15Summary.tomorrow.desc + "")
            binding.tomorrowDateText.setText(format1.format(format.parse(bean.weather15Summary.tomorrow.date)!!))
            binding.dayAfterDescText.setText(StringDecoder.decode("") + bean.weather15Summary.dayAfter.desc + "")
            binding.dayAfterDateText.setText(format1.format(format.parse(bean.weather15Summary.dayAfter.date)!!))
            // Only the layout matching the number of listed days is shown
            when (bean.weather15Summary.dayList.size) {
                0 -> {
                    binding.threeDayLayout.visibility = View.GONE
                    binding.twoDayLayout.visibility = View.GONE
                    binding.oneDayLayout.visibility = View.GONE
                    binding.noDataLayout.visibility = View.VISIBLE
                }
                1 -> {
                    binding.oneDay1Desc.setText(bean.weather15Summary.dayList[0].desc)
                    binding.oneDay1DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[0].date)!!))
                    binding.threeDayLayout.visibility = View.GONE
                    binding.twoDayLayout.visibility = View.GONE
                    binding.oneDayLayout.visibility = View.VISIBLE
                    binding.noDataLayout.visibility = View.GONE
                }
                2 -> {
                    binding.twoDay1Desc.setText(bean.weather15Summary.dayList[0].desc)
                    binding.twoDay1DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[0].date)!!))
                    binding.twoDay2Desc.setText(bean.weather15Summary.dayList[1].desc)
                    binding.twoDay2DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[1].date)!!))
                    binding.threeDayLayout.visibility = View.GONE
                    binding.twoDayLayout.visibility = View.VISIBLE
                    binding.oneDayLayout.visibility = View.GONE
                    binding.noDataLayout.visibility = View.GONE
                }

                else -> {
                    binding.threeDay1Desc.setText(bean.weather15Summary.dayList[0].desc)
                    binding.threeDay1DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[0].date)!!))
                    binding.threeDay2Desc.setText(bean.weather15Summary.dayList[1].desc)
                    binding.threeDay2DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[1].date)!!))
                    binding.threeDay3Desc.setText(bean.weather15Summary.dayList[2].desc)
                    binding.threeDay3DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[2].date)!!))
                    binding.threeDayLayout.visibility = View.VISIBLE
                    binding.twoDayLayout.visibility = View.GONE
                    binding.oneDayLayout.visibility = View.GONE
                    binding.noDataLayout.visibility = View.GONE
                }
            }
        }
    }
    /**
     * In the 15-day chain, TIME_TITLE shows clTempRise and slides clTimeTitle aside. Each
     * following type shows the next layout (clTempDrop, clTempGap, clAfterTempGap) and slides the
     * one before it. Other types change nothing.
     */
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

        // With one argument, startPlayback(this) resolves to the companion function, which updates
        // voicePlayButton and the status text.
        TaskScheduler.execute { startPlayback(this) }

        AudioPlayerController.initialize(Utils.getApp())
        val currentAudioIndex = VoicePlanModel.currentAudioIndex()
        Logger.log(currentAudioIndex)
        // Section callbacks reach applyAnimType through startPairPlayback. The end callback calls
        // startPlaybackDelayed, which resets the screen 500 ms later.
        voicePlanModel.startSummaryIn15(
            {
                    autoPlay, bean ->
                startPairPlayback(autoPlay, bean)
            }, {
                startPlaybackDelayed()
            }
        )
    }

    // Fills the weather voice screen's text and icon views from the page data,
    // choosing the forecast wording by the hour of day.
    @SuppressLint("")
    fun showWeather(bean: WPageDataBean?) {
        // A null bean leaves every view unchanged. The code reads forecast entries 0, 1 and 2, so
        // the list needs at least three.
        bean?.let {
            binding.timeText.text = TimeUtils.getNowString(SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)).toString() + " " + TimeUtils2.lunarDate()
            binding.windText.text = it.realTimeWeather.windDirection + it.realTimeWeather.windLevel
            binding.aqiText.text = StringDecoder.decode("") + AirQualityLevels.levelOf(it.airQuality.aqi)
            binding.descText.text = it.realTimeWeather.weatherCustomDesc
            binding.weatherIcon.setImageResource(VideoPathBuilder.iconRes(it.realTimeWeather.weatherType))
            binding.tempText.text = StringDecoder.decode("") + it.realTimeWeather.temperature+""
            binding.aqiLevelText.text = StringDecoder.decode("") + AirQualityLevels.levelOf(it.airQuality.aqi)
            binding.windLevelText.text = it.realTimeWeather.windDirection + "  " + it.realTimeWeather.windLevel
            // Entries 1 and 2 are passed together with ForecastDayRules.rules() to build the
            // forecast text.
            binding.forecastText.text = StringDecoder.decode("")+voicePlanModel.buildForecastText(
                it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean,it.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean, ForecastDayRules.rules())+""
            // The hour ranges cover 0 to 23 without gaps, so exactly one branch runs.
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // From 0 to 4, entry 0's night and entry 1's day are combined. Example: at 3:00 with
            // the same text for both, the text appears once; otherwise both are joined.
            if (hour in 0..4){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                // Equal descriptions are not repeated.
                if ((it.forecast15DayWeathers.forecast15DayWeathers[0] as WForecast15DayBean).nightWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[0] as WForecast15DayBean).nightWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[0] as WForecast15DayBean).nightWeatherCustomDesc + "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }
                // The summary puts the description, a newline, then the first entry's minimum and
                // the second entry's maximum with a degree sign.
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[0] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[0] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 5..7){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 8..10){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 11..12){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 13..15){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 16..18){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 19..23){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean).dayWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean).dayWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean).temperature.max+""
            }
        }
    }

    // Only the listed ROMs (or an enabled policy) qualify, and then only when a service is available
    fun isRomSupported(): Boolean {
        // Test and internal builds are rejected first. Then the device must pass one of the three
        // RomUtils checks or the ReviewGate policy, and finally a service must be found.
        if (BuildChecker.isTestBuild()) return false
        if (BuildChecker.isInternal) return false
        if (!RomUtils.isOppo() && !RomUtils.isOneplus()
            && !ReviewGate.policy.isEnabled() && !RomUtils.isVivo()
        ) return false
        return ServiceLocator.current().findService() != null
    }

    /**
     * Mirrors isPrepared and gates auto-play in bindVideoList.
     */
    fun isWindVisible(): Boolean = isPrepared

    /**
     * Mirrors pendingPlay. It is true only after initView's ROM test passes, and it keeps the
     * cover and controls hidden.
     */
    val isRealtimeVisible: Boolean
        get() = pendingPlay

    /* ---------------- Helpers ---------------- */

    // Shows the layout for the given animation type and animates the layout of the previous step
    fun showAnimView(isFlipAlphaAnimation: Boolean, pair: PairBean) {
        // The order of today's broadcast: TIME shows timeLayout with no slide. Then
        // REALTIME_WEATHER, TEMPERATURE, WIND, AIR, DAY_NIGHT_WEATHER, TEMPERATURE_AREA and
        // DIURNAL_TEMPERATURE each show their layout and slide up the one shown before. NONE is
        // passed to PlatformFlags.
        when (pair.anim) {
            AnimType.REALTIME_WEATHER -> {
                binding.realtimeLayout.visibility = View.VISIBLE
                startAnimation(binding.timeLayout)
            }

            AnimType.TEMPERATURE -> {
                binding.temperatureLayout.visibility = View.VISIBLE
                startAnimation(binding.realtimeLayout)
            }

            AnimType.AIR -> {
                binding.airLayout.visibility = View.VISIBLE
                startAnimation(binding.windLayout)
            }

            AnimType.WIND -> {
                binding.windLayout.visibility = View.VISIBLE
                startAnimation(binding.temperatureLayout)
            }

            AnimType.TIME -> binding.timeLayout.visibility = View.VISIBLE

            AnimType.TEMPERATURE_AREA -> {
                binding.temperatureAreaLayout.visibility = View.VISIBLE
                startAnimation(binding.dayNightLayout)
            }

            AnimType.DIURNAL_TEMPERATURE -> {
                binding.diurnalLayout.visibility = View.VISIBLE
                startAnimation(binding.temperatureAreaLayout)
            }

            AnimType.DAY_NIGHT_WEATHER -> {
                binding.dayNightLayout.visibility = View.VISIBLE
                startAnimation(binding.airLayout)
            }

            AnimType.NONE -> PlatformFlags.platformOnNone()

            else -> {}
        }
    }

    fun setMusicVolume(context: Context, music: Int) {
        (context.getSystemService(StringDecoder.decode("")) as AudioManager).setStreamVolume(
            AudioManager.STREAM_MUSIC, music, 0
        )
    }

    fun runAfterDelay(delayMs: Long){
        // After the delay, resetPlaybackState ends the 15-day broadcast.
        TaskScheduler.postDelayed({ resetPlaybackState(this) }, delayMs)
    }

    fun getMaxVolume(context: Context): Int {
        // A missing audio service throws NullPointerException instead of returning a volume.
        val systemService=context.getSystemService(StringDecoder.lookup(""))
            ?:throw NullPointerException(StringDecoder.lookup(""))
        return (systemService as AudioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    /* The members the pieces call that none of them held. */

    fun setDownloading(downloading: Boolean) {
        isLoading = downloading
    }

    fun setPlayerReady(ready: Boolean) {
        playerReady = ready
    }

    /** Downloads the voice pack, then plays today's report (index 0) or the 15-day summary (index 1). */
    fun downloadVoiceFile(url: String, index: Int = 0) {
        setDownloading(true)
        voicePlanModel.download(url) { file ->
            setDownloading(false)
            if (file != null && isAdded) {
                if (index == 0) startPlayback() else summaryIn15PlayAndSetAudio()
            }
        }
    }

    fun onPlaybackStopped() {
        // Stops every slide first, then hides the sections, so no running animator moves a hidden
        // view.
        cancelAnimators()
        refreshPlayState()
    }

    fun updatePlayback() {
        // Reached from the companion releaseResources.
        releasePlayer()
    }

    fun cancelAnimators() {
        // Null entries are skipped, and cancelling an animator that is not running has no effect.
        for (a in listOf(animator, progressAnimator, currentAnimator, pendingAnimator, translateIconAnimator, playIconAnimator)) {
            a?.cancel()
        }
    }

    /** Back to the first state: every section hidden and in its place. */
    fun refreshPlayState() {
        // Control offsets are reset as well, so the next broadcast can reveal the twelve listed
        // layouts one by one again.
        resetViewTranslation()
        for (v in listOf(binding.timeLayout, binding.realtimeLayout, binding.temperatureLayout, binding.windLayout,
            binding.airLayout, binding.dayNightLayout, binding.temperatureAreaLayout, binding.diurnalLayout,
            binding.clTempRise, binding.clTempDrop, binding.clTempGap, binding.clAfterTempGap)) {
            v.visibility = View.GONE
        }
    }

    /** The stopped player is dropped (stopPlayback released it). */
    fun clearVolume() {
        player = null
    }

    fun stopVoicePlayback() {
        // The delayed target of runDelayed at the end of today's broadcast.
        resetVoicePlayback(this)
    }

    fun togglePairPlayback(playing: Boolean, pair: PairBean) {
        // Section callback of today's broadcast.
        accessShowAnimView(this, playing, pair)
    }

    fun delayPlayback() {
        // Mask 1 overrides the 0 delay, so the reset runs after 500 ms.
        runDelayedDefault(this, 0L, 1, null)
    }

    fun startPairPlayback(playing: Boolean, pair: PairBean) {
        // Section callback of the 15-day broadcast.
        accessApplyPairResult(this, playing, pair)
    }

    fun startPlaybackDelayed() {
        // Mask 1 gives 500 ms before resetPlaybackState.
        runAfterDelayDefault(this, 0L, 1, null)
    }

    /** Plays the broadcast of the given index: 0 today, 1 the 15-day summary. */
    fun setProgress(index: Int) {
        // Goes through downloadVoice, so nothing plays until the shop data has loaded.
        downloadVoice(index)
    }

    fun slideView(view: View, duration: Long) {
        // Calls animateViewSlide directly, without the 200 ms default of slideViewWithDefault or
        // the post that scheduleProgressAnimation adds.
        animateViewSlide(this, view, duration)
    }

    fun applyPairResult(playing: Boolean, pair: PairBean) {
        applyAnimType(playing, pair)
    }

    /** A 15-day section slides out to the side. */
    fun animateView(view: View) {
        // The 500 ms becomes the slide's duration, not a wait before it.
        animateViewDelayed(view, 500L)
    }

    /** A today section slides up. */
    fun startAnimation(view: View) {
        // A 500 ms upward slide, posted after any running animator is cancelled.
        scheduleProgressAnimation(view, 500L)
    }

    fun updateWeather(bean: WPageDataBean) {
        showWeather(bean)
    }

    fun bindPageData(bean: WPageDataBean) {
        showWeather15Summary(bean)
    }

    fun setContentShown(shown: Boolean) {
        // INVISIBLE keeps the content's space in the layout while hiding it.
        binding.contentRoot.visibility = if (shown) View.VISIBLE else View.INVISIBLE
    }

    fun canAutoPlay(): Boolean = autoPlay

    @Suppress("DEPRECATION")
    fun isPageVisible(): Boolean = isResumed && userVisibleHint

    fun showLoading(loading: Boolean) {
        // Does the same job as setDownloading.
        isLoading = loading
    }
}
