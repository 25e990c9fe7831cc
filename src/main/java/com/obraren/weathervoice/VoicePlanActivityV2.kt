package com.obraren.weathervoice

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.tools.bean.ServerShopPaidBean
import com.obraren.weather.R
import com.obraren.weather.viewmodel.VoicePlanModel
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.StringDecoder

/**
 * The voice-plan screen: the served audio packs (AudioAdapter) and dialect packs (DialectAdapter). A tap chooses a
 * pack; a paid pack stays locked until the reward ad of its unlock has shown (VoicePlanAdListener). The room
 * background is chosen through RoomBgClick; confirm (ConfirmSelection) records the chosen pack as the plan.
 */
class VoicePlanActivityV2 : AppCompatActivity() {
    /** The packs the screen shows: the served audio packs, then the dialect packs. */
    class Pages {
        val pages = ArrayList<ServerShopPaidBean.ItemInfoBean>()
    }

    private val voicePlanModel = VoicePlanModel()
    private val pages = Pages()
    private lateinit var audioAdapter: AudioAdapter
    private lateinit var dialectAdapter: DialectAdapter
    private lateinit var roomView: ImageView
    private lateinit var loadingView: View
    private var adWorker: AdWorker? = null

    /** The paid pack whose unlock waits on the reward ad. */
    private var adItem: ServerShopPaidBean.ItemInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_plan_v2)
        roomView = findViewById(R.id.iv_voice_room)
        loadingView = findViewById(R.id.pb_voice_loading)
        audioAdapter = AudioAdapter(this, R.layout.item_voice_plan)
        dialectAdapter = DialectAdapter(this, R.layout.item_voice_plan)
        findViewById<RecyclerView>(R.id.rv_voice_audio).apply {
            layoutManager = LinearLayoutManager(this@VoicePlanActivityV2)
            adapter = audioAdapter
        }
        findViewById<RecyclerView>(R.id.rv_voice_dialect).apply {
            layoutManager = LinearLayoutManager(this@VoicePlanActivityV2)
            adapter = dialectAdapter
        }
        val roomBg = RoomBgClick(this)
        findViewById<View>(R.id.tv_voice_room_bg).setOnClickListener { roomBg() }
        findViewById<View>(R.id.tv_voice_confirm).setOnClickListener { confirm() }
        roomView.setImageResource(VoicePlanModel.getBackgroundRes())

        voicePlanModel.shopPaidData().observe(this) { bean -> showPacks(bean) }
        voicePlanModel.loadPlan()
    }

    override fun onDestroy() {
        super.onDestroy()
        adWorker?.loadInUiThread()
    }

    private fun showPacks(bean: ServerShopPaidBean) {
        val audio = bean.audioList.orEmpty()
        val dialect = bean.dialectList.orEmpty()
        pages.pages.clear()
        pages.pages.addAll(audio)
        pages.pages.addAll(dialect)
        for (item in pages.pages) {
            item.isSelected = item.outerCommodityId == VoicePlanModel.planId()
        }
        audioAdapter.setList(audio)
        dialectAdapter.setList(dialect)
    }

    /** One pack of either list: its name (locked while paid and not unlocked), chosen or not; a tap chooses it. */
    fun bindItem(helper: BaseViewHolder, item: ServerShopPaidBean.ItemInfoBean) {
        val name = item.outerCommodityDesc ?: item.outerCommodityId ?: ""
        val nameView = helper.getView<TextView>(R.id.tv_voice_plan_name)
        nameView.text = if (VoicePlanModel.isLocked(item)) getString(R.string.voice_locked, name) else name
        nameView.setTextColor(if (item.isSelected) Color.parseColor("#FF8A00") else Color.WHITE)
        helper.itemView.isSelected = item.isSelected
        helper.itemView.setOnClickListener { choose(item) }
    }

    private fun choose(item: ServerShopPaidBean.ItemInfoBean) {
        if (VoicePlanModel.isLocked(item)) unlock(item) else select(item)
    }

    /** A paid pack is unlocked by a reward ad: VoicePlanAdListener unlocks it once the ad shows. */
    private fun unlock(item: ServerShopPaidBean.ItemInfoBean) {
        adItem = item
        loadingView.visibility = View.VISIBLE
        val tag = StringDecoder.decode("")
        adWorker?.loadInUiThread()
        val worker = AdWorker(this, SceneAdRequest(tag), null, null)
        adWorker = worker
        worker.attachListener(VoicePlanAdListener(worker, this, tag, item, true))
        worker.resetAndLoad()
    }

    private fun select(item: ServerShopPaidBean.ItemInfoBean) {
        for (page in pages.pages) {
            page.isSelected = page === item
        }
        audioAdapter.notifyDataSetChanged()
        dialectAdapter.notifyDataSetChanged()
    }

    /** The pack that waited on the reward ad is unlocked: it becomes the chosen one. */
    fun onUnlocked() {
        adItem?.let { select(it) }
        adItem = null
    }

    /** The room shows the chosen background and the audio packs are shown afresh. */
    fun refreshAudio() {
        roomView.setImageResource(VoicePlanModel.getBackgroundRes())
        audioAdapter.notifyDataSetChanged()
    }

    /** The chosen pack becomes the plan. */
    private fun confirm() {
        pages.pages.firstOrNull { it.isSelected }?.let { VoicePlanModel.selectPlan(it.outerCommodityId ?: "") }
        ConfirmSelection(this)()
        finish()
    }

    companion object {
        @JvmStatic
        fun getPages(activity: VoicePlanActivityV2): Pages = activity.pages

        /** The reward ad ended loading (shown or failed). */
        @JvmStatic
        fun resetLoading(activity: VoicePlanActivityV2) {
            activity.loadingView.visibility = View.GONE
        }

        /** The reward ad's work is done: its worker ends. */
        @JvmStatic
        fun finishAd(activity: VoicePlanActivityV2) {
            activity.adWorker?.loadInUiThread()
            activity.adWorker = null
        }
    }
}
