package com.obraren.weather.viewmodel

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.lanbefen.weather.model.bean.PairBean
import com.lanbefen.weather.viewmodel.bean.AnimType
import com.obraren.tools.bean.ServerShopPaidBean
import com.obraren.tools.bean.WForecast15DayBean
import com.obraren.tools.bean.WPageDataBean
import com.obraren.weather.R
import com.telravik.tool.network.response.IResponse
import java.io.File
import java.net.URL
import unnamed.AdRequester
import unnamed.ForecastDayRules
import unnamed.PlayerHolder
import unnamed.PrefsStore
import unnamed.RequestFactory
import unnamed.TaskScheduler
import unnamed.UrlBuilder

/**
 * The chosen voice-broadcast plan: its style and the background it gives the weather pages. The plan's own
 * backgrounds come with its download; until one is chosen the city plan (the weather's own background) holds.
 *
 * For the voice screens it loads the city's page data and the served list of voice packs, downloads the
 * chosen pack and plays the broadcasts: each section's words are one play of the pack, and the screen is told
 * the section that begins ([PairBean]) as the audio reaches it.
 */
class VoicePlanModel() {
    /** The model of a voice screen ([owner] shows what it loads). */
    constructor(owner: Fragment) : this()

    @JvmField
    val mutableStyleType = MutableLiveData<Int>()

    private val pageLiveData = MutableLiveData<WPageDataBean>()

    /** The served list of voice packs (audio, dialect and video packs). */
    @JvmField
    val planLiveData = MutableLiveData<ServerShopPaidBean>()

    /** The downloaded voice pack. */
    var voiceFile: File? = null
        private set

    /** Whether the broadcast starts by itself once the pack is there (stored). */
    var isSelected: Boolean
        get() = PrefsStore.getBoolean(KEY_AUTO_PLAY, true)
        set(value) = PrefsStore.putBoolean(KEY_AUTO_PLAY, value)

    private var listener: Player.Listener? = null

    fun pageData(): LiveData<WPageDataBean> = pageLiveData

    fun shopPaidData(): LiveData<ServerShopPaidBean> = planLiveData

    fun getPageData(): LiveData<WPageDataBean> = pageLiveData

    fun getShopPaidData(): LiveData<ServerShopPaidBean> = planLiveData

    /** The report hands back the page it bound; nothing reads it here (the model's own page is [pageData]). */
    fun setPageData(bean: WPageDataBean) {
    }

    /** Loads the page data of the city [cityCode] from the backend. */
    fun requestPlan(cityCode: String) {
        AdRequester.getInstance().fetchPageData(cityCode, "", object : IResponse<WPageDataBean> {
            override fun onSuccess(data: WPageDataBean?) {
                if (data != null) pageLiveData.value = data
            }

            override fun onFailure(code: String?, msg: String?) {}
        })
    }

    /** Loads the served list of voice packs. */
    fun loadPlan() {
        RequestFactory.create(UrlBuilder.build("")).enqueue(object : IResponse<ServerShopPaidBean> {
            override fun onSuccess(data: ServerShopPaidBean?) {
                if (data != null) planLiveData.value = data
            }

            override fun onFailure(code: String?, msg: String?) {}
        })
    }

    /** Downloads the voice pack at [url] (progress to [mutableStyleType]); [done] gets the file, or null. */
    fun download(url: String?, done: (File?) -> Unit) {
        if (url.isNullOrEmpty()) {
            done(null)
            return
        }
        val progress = VoicePlanModelDownloadLambda(this)
        Thread {
            val file = try {
                val target = File(Utils.getApp().cacheDir, "voice_pack_" + Integer.toHexString(url.hashCode()))
                URL(url).openConnection().run {
                    val total = contentLengthLong
                    getInputStream().use { input ->
                        target.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            var read = 0L
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                read += n
                                if (total > 0) progress((read * 100 / total).toInt())
                            }
                        }
                    }
                }
                progress(100)
                target
            } catch (e: Exception) {
                null
            }
            TaskScheduler.post {
                if (file != null) voiceFile = file
                done(file)
            }
        }.start()
    }

    /** Plays today's report: eight sections, [step] at the start of each, [done] at the end. */
    fun playAndSetAudio(step: (Boolean, PairBean) -> Unit, done: () -> Unit) = play(TODAY, step, done)

    /** Plays the 15-day summary: four sections, [step] at the start of each, [done] at the end. */
    fun startSummaryIn15(step: (Boolean, PairBean) -> Unit, done: () -> Unit) = play(SUMMARY, step, done)

    private fun play(sections: List<AnimType>, step: (Boolean, PairBean) -> Unit, done: () -> Unit) {
        stopPlay()
        val file = voiceFile
        val player = PlayerHolder.player
        if (file == null || player == null) {
            done()
            return
        }
        player.setMediaItems(sections.map { MediaItem.fromUri(Uri.fromFile(file)) })
        val l = object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    step(true, PairBean(sections[player.currentMediaItemIndex]))
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    player.removeListener(this)
                    if (listener === this) listener = null
                    step(false, PairBean(AnimType.NONE))
                    done()
                }
            }
        }
        listener = l
        player.addListener(l)
        player.prepare()
        player.playWhenReady = true
        step(true, PairBean(sections[0]))
    }

    /** Stops telling the screen the sections and stops the player. */
    fun stopPlay() {
        val l = listener ?: return
        listener = null
        PlayerHolder.player?.let {
            it.removeListener(l)
            it.stop()
        }
    }

    /** The forecast of the next day: its weather (day, then night where it differs) and its temperatures. */
    fun buildForecastText(day: WForecast15DayBean, next: WForecast15DayBean, rules: ForecastDayRules): String {
        val desc = if (rules.sunTimeValue(day.sunriseTime, day.sunsetTime) ||
            next.dayWeatherCustomDesc == next.nightWeatherCustomDesc) {
            next.dayWeatherCustomDesc ?: ""
        } else {
            (next.dayWeatherCustomDesc ?: "") + "转" + (next.nightWeatherCustomDesc ?: "")
        }
        return desc + " " + next.temperature.min + "~" + next.temperature.max + "°"
    }

    companion object {
        private const val KEY_PLAN = "voice_plan_id"
        private const val KEY_AUTO_PLAY = "voice_auto_play"
        private const val KEY_UNLOCKED = "voice_plan_unlocked_"

        private val TODAY = listOf(
            AnimType.TIME, AnimType.REALTIME_WEATHER, AnimType.TEMPERATURE, AnimType.WIND, AnimType.AIR,
            AnimType.DAY_NIGHT_WEATHER, AnimType.TEMPERATURE_AREA, AnimType.DIURNAL_TEMPERATURE
        )
        private val SUMMARY = listOf(
            AnimType.TIME_TITLE, AnimType.TEMP_RISE_IN_15DAY, AnimType.TEMP_DROP_IN_15DAY,
            AnimType.TEMP_GAP_BETWEEN_DAY_NIGHT_IN_15DAY
        )

        @JvmField
        val instance = VoicePlanModel()

        /** The background of the chosen plan. */
        @JvmField
        var backgroundRes: Int = R.drawable.bg_voice_plan_city

        @JvmStatic
        fun getBackgroundRes(): Int = backgroundRes

        /** The commodity id of the chosen voice pack ("" until one is chosen). */
        @JvmStatic
        fun planId(): String = PrefsStore.getString(KEY_PLAN, "")

        @JvmStatic
        fun planKey(): String = planId()

        @JvmStatic
        fun currentCommodityId(): String = planId()

        @JvmStatic
        fun currentRequest(): String = planId()

        @JvmStatic
        fun currentAudioIndex(): String = planId()

        /** Records the chosen voice pack. */
        @JvmStatic
        fun selectPlan(commodityId: String) {
            PrefsStore.putString(KEY_PLAN, commodityId)
        }

        /** Records whether the paid pack [commodityId] is unlocked. */
        @JvmStatic
        fun saveFlag(commodityId: String, unlocked: Boolean) {
            PrefsStore.putBoolean(KEY_UNLOCKED + commodityId, unlocked)
        }

        @JvmStatic
        fun isUnlocked(commodityId: String): Boolean = PrefsStore.getBoolean(KEY_UNLOCKED + commodityId, false)

        /** A paid pack stays locked until its unlock has run. */
        @JvmStatic
        fun isLocked(item: com.obraren.tools.bean.ServerShopPaidBean.ItemInfoBean): Boolean =
            item.isPayForUse && !isUnlocked(item.outerCommodityId ?: "")

        /** The unlocked pack [commodityId] becomes the one whose voice file is kept (the chosen plan). */
        @JvmStatic
        fun storeCachePath(commodityId: String) = selectPlan(commodityId)
    }
}
