/*
 * onCreate sets up a three-column grid, subscribes to the plan model's live data and asks the
 * model to load. Each emission marks the anchor whose commodity id matches the current plan id,
 * then refreshes the list. A tap either selects the plan and closes the dialog, or, for a locked
 * item, starts a reward ad load guarded by the loading view. The observer is added forever and
 * removed in dismiss.
 */
package com.obraren.guide.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.ServerShopPaidBean
import com.obraren.weather.R
import com.obraren.weather.viewmodel.VoicePlanModel
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.ContextHolder
import unnamed.StringDecoder

/**
 * The guide's announcer choice: the served announcers (the voice packs' dialect list) in a grid, the chosen one
 * marked. A free or unlocked one becomes the voice plan and the dialog closes; a paid one is unlocked by a reward ad
 * ([GuideAnchorAdCallback]).
 */
class GuideAnchorDialog(context: Context) : ContextHolder(context, R.layout.guide_anchor_dialog) {
    private val model = VoicePlanModel()
    private val adapter = AnchorAdapter(context, R.layout.item_guide_anchor)
    private val observer = Observer<ServerShopPaidBean> { showAnchors(it) }
    private lateinit var loadingView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingView = mView.findViewById(R.id.pb_loading)
        val list = mView.findViewById<RecyclerView>(R.id.rv_anchor)
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            choose(adapter.getItem(position) as ServerShopPaidBean.ItemInfoBean)
        }
        // observeForever has no lifecycle owner, so dismiss must remove the observer. Otherwise
        // the model keeps calling into a closed dialog.
        model.planLiveData.observeForever(observer)
        model.loadPlan()
    }

    private fun showAnchors(bean: ServerShopPaidBean) {
        // A null dialect list shows as an empty grid.
        val anchors = bean.dialectList.orEmpty()
        for (item in anchors) {
            item.isSelected = item.outerCommodityId == VoicePlanModel.planId()
        }
        adapter.setList(anchors)
    }

    private fun choose(item: ServerShopPaidBean.ItemInfoBean) {
        val id = item.outerCommodityId ?: ""
        // Locked items never reach selectPlan here. They go to the ad flow, and the dialog stays
        // open.
        if (VoicePlanModel.isLocked(item)) {
            unlock(item)
            return
        }
        VoicePlanModel.selectPlan(id)
        dismiss()
    }

    private fun unlock(item: ServerShopPaidBean.ItemInfoBean) {
        // The visible loading view also works as a busy flag: taps while an ad loads are ignored
        // until reset hides it.
        if (loadingView.visibility == View.VISIBLE) return
        loadingView.visibility = View.VISIBLE
        val sceneId = StringDecoder.decode("")
        val worker = AdWorker(activity, SceneAdRequest(sceneId), null, null)
        worker.attachListener(GuideAnchorAdCallback(worker, activity, this, sceneId, item))
        worker.resetAndLoad()
    }

    /** The reward ad ended loading (shown or failed). */
    fun reset() {
        loadingView.visibility = View.GONE
    }

    override fun dismiss() {
        super.dismiss()
        model.planLiveData.removeObserver(observer)
    }
}
