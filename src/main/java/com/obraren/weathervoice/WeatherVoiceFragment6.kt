package com.obraren.weathervoice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.R
import com.obraren.weather.viewmodel.VoicePlanModel
import unnamed.AppSettings
import unnamed.AudioPlayerController
import unnamed.PlayerHolder

/**
 * The dialect voice screen: the city's weather read by the chosen announcer. Its buttons are the click actions
 * InitListener3 (play, or stop what plays), InitListener4 (choose the announcer), InitListener5 (auto play on or
 * off) and InitListener6 (room background).
 */
class WeatherVoiceFragment6(private val dialect: Boolean = false) : LayoutBaseFragment() {
    private val voicePlanModel = VoicePlanModel(this)
    private lateinit var titleView: TextView
    private lateinit var weatherView: TextView
    private lateinit var playView: TextView
    private lateinit var autoPlayView: TextView
    private lateinit var roomView: ImageView

    override fun getLayoutId(): Int = R.layout.weather_voice_fragment6

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.tv_voice_title)
        weatherView = view.findViewById(R.id.tv_voice_weather)
        playView = view.findViewById(R.id.tv_voice_play)
        autoPlayView = view.findViewById(R.id.tv_voice_auto_play)
        roomView = view.findViewById(R.id.iv_voice_room)
        initListener(view)
        updatePlayButton()
        refreshSelectedImages()
    }

    private fun initListener(view: View) {
        val play = InitListener3(this)
        val anchor = InitListener4(this)
        val autoPlay = InitListener5(this)
        val roomBg = InitListener6(this)
        playView.setOnClickListener { play() }
        view.findViewById<View>(R.id.tv_voice_anchor).setOnClickListener { anchor() }
        autoPlayView.setOnClickListener { autoPlay() }
        view.findViewById<View>(R.id.tv_voice_room_bg).setOnClickListener { roomBg() }
    }

    override fun lazyFetchData() {
        voicePlanModel.pageData().observe(this) { bindPageData(it) }
        voicePlanModel.shopPaidData().observe(this) {
            updateTitle()
            if (voicePlanModel.isSelected) playSelectedItem()
        }
        voicePlanModel.requestPlan(AppSettings.getFilePath())
        voicePlanModel.loadPlan()
    }

    override fun onPause() {
        super.onPause()
        stop()
    }

    /** The chosen announcer's pack: downloaded, then the weather is read. */
    fun playSelectedItem() {
        val item = selectedItem() ?: return
        voicePlanModel.download(item.downloadUrl) { file ->
            if (file == null || !isAdded) return@download
            AudioPlayerController.playAudio(Utils.getApp())
            voicePlanModel.playAndSetAudio({ _, _ -> }, { stop() })
            playView.isSelected = true
        }
    }

    /** The title: the chosen announcer. */
    fun updateTitle() {
        titleView.text = selectedItem()?.outerCommodityDesc ?: ""
    }

    /** The auto-play button shows whether the weather is read as the screen opens. */
    fun updatePlayButton() {
        autoPlayView.isSelected = voicePlanModel.isSelected
    }

    /** The room shows the chosen background. */
    fun refreshSelectedImages() {
        roomView.setImageResource(VoicePlanModel.getBackgroundRes())
    }

    fun bindPageData(bean: WPageDataBean) {
        val now = bean.realTimeWeather ?: return
        weatherView.text = (now.weatherCustomDesc ?: "") + " " + (now.temperature ?: "") + "°"
    }

    private fun selectedItem() = voicePlanModel.shopPaidData().value?.let { if (dialect) it.dialectList else it.audioList }
        ?.firstOrNull { it.outerCommodityId == VoicePlanModel.planId() }

    private fun stop() {
        voicePlanModel.stopPlay()
        PlayerHolder.player?.release()
        PlayerHolder.player = null
        if (::playView.isInitialized) playView.isSelected = false
    }

    companion object {
        /** The number of sections the screen starts at (none read yet). */
        @JvmField
        val defaultCount = 0

        @JvmStatic
        fun getVoicePlanModel(fragment: WeatherVoiceFragment6): VoicePlanModel = fragment.voicePlanModel

        /** What plays stops and the page shows [bean] afresh. */
        @JvmStatic
        fun updatePageData(fragment: WeatherVoiceFragment6, bean: WPageDataBean?) {
            fragment.stop()
            if (bean != null) fragment.bindPageData(bean)
        }
    }
}
