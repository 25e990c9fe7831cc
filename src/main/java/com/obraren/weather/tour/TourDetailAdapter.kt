/*
 * Binds a vertical list of scenic spots, each row showing a picture, city and province names, and
 * a nested horizontal list of that spot's weather entries. Every bind works out afresh from shared
 * runtime state whether the row is unlocked, and either hides a lock overlay or shows it and stops
 * horizontal scrolling. While the overlay is shown, touches on the nested list go to a gesture
 * detector, and a leftward fling opens a VIP dialog. Unlocking in that dialog sets the item's
 * single-lock flag and rebinds the row, which then takes the unlocked branch.
 */
package com.obraren.weather.tour

import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.ScenicSpotIndexBean
import com.obraren.weather.R
import com.obraren.weather.databinding.AdapterTourDetailBinding
import com.obraren.weather.dialog.TourVipBottomDialog
import unnamed.DebugConfig
import unnamed.FeatureFlags2
import unnamed.ImageLoader2
import unnamed.ItemClickListener
import unnamed.RuntimeStats
import unnamed.StringDecoder
import unnamed.TextUtils2
import unnamed.VipClickListener

class TourDetailAdapter(val resultLauncher: ActivityResultLauncher<Intent>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list through items, which returns the same backing list, so changes show
     * only after the caller sends a notify call.
     */
    private val itemList: ArrayList<ScenicSpotIndexBean.ListBean> = ArrayList()

    val items: MutableList<ScenicSpotIndexBean.ListBean>
        get() = itemList

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as viewHolder
        val adapter = TourDetailWeatherAdapter()
        // True means the nested list may scroll; each branch below sets it before the layout
        // manager reads it.
        var index: Boolean = true
        val purchaseState = RuntimeStats
        val bean = purchaseState.getPackageBean(StringDecoder.decode(""))
        val memberInfo = purchaseState.getMemberInfo()

        // Unlocked items hide the lock overlay and may scroll horizontally
        if (memberInfo.isMember || items[position].isSingleLock || (bean != null && bean.isValid) || DebugConfig.isDebugMode()) {
            viewHolder.binding.layout?.visibility = View.GONE
            index = true
        } else if (FeatureFlags2.isEnabled()) {
            viewHolder.binding.layout?.visibility = View.GONE
            index = true
        } else {
            viewHolder.binding.layout?.visibility = View.VISIBLE
            index = false
        }

        // The override reads index through the closure, so a locked row (index false) never
        // scrolls horizontally, whatever the base manager allows.
        val manager: LinearLayoutManager = object : LinearLayoutManager(
            viewHolder.itemView.context,
            HORIZONTAL,
            false
        ) {
            override fun canScrollHorizontally(): Boolean {
                return index && super.canScrollHorizontally()
            }
        }

        viewHolder.binding.recyclerView.layoutManager = manager
        viewHolder.binding.recyclerView.adapter = adapter
        // Receives true exactly when the row is locked.
        viewHolder.binding.recyclerView.setScroll(!index)

        val bean1 = items[position]
        // Clearing first keeps rows from stacking weather entries from earlier binds into the
        // nested adapter.
        adapter.items.clear()
        adapter.items.addAll(bean1.weatherDataResponses)
        adapter.notifyDataSetChanged()

        ImageLoader2.with(viewHolder.itemView.context).load(items[position].pictureFirstUrl)
            .into(viewHolder.binding.pictureView)

        viewHolder.binding.cityName.text = items[position].cityName
        viewHolder.binding.provName.text = items[position].provName

        // Both listeners get this adapter and the position as it was at bind time.
        viewHolder.binding.clickLayout.setOnClickListener(ItemClickListener(viewHolder, this,position))
        viewHolder.binding.layout.setOnClickListener(VipClickListener(this,viewHolder,position))


        // A new detector is made on each bind, so its listener holds this row's position.
        val gestureDetector = GestureDetector(
            viewHolder.itemView.context,
            GestureListener(viewHolder.itemView.context, position)
        )
        // Gestures are only handled while the lock overlay is shown
        viewHolder.binding.recyclerView.setOnTouchListener(OnTouchListener { view, motionEvent ->
            if (viewHolder.binding.layout.getVisibility() == View.VISIBLE) {
                return@OnTouchListener gestureDetector.onTouchEvent(motionEvent)
            }
            // Returning false leaves an unlocked row's touches to the nested list's normal
            // handling.
            false
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bind =
            AdapterTourDetailBinding.bind(TextUtils2.inflater("", parent).inflate(R.layout.adapter_tour_detail, parent, false))
        return viewHolder(bind.root)
    }

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = AdapterTourDetailBinding.bind(itemView)
    }

    /**
     * Close and login callbacks do nothing, so only an unlock changes the adapter's data.
     */
    fun showVipDialog(context: Context, position: Int) {
        val dialog = TourVipBottomDialog(context)
        dialog.listener = object : TourVipBottomDialog.Listener {
            override fun onClose() {
            }

            override fun onLoginClick() {
            }

            override fun onUnlock() {
                // After this flag is set, notifyItemChanged reruns onBindViewHolder, where the
                // isSingleLock check hides the overlay and turns scrolling back on.
                items[position].isSingleLock = true
                notifyItemChanged(position)
            }
        }

        dialog.show()
    }

    inner class GestureListener(var context: Context, var position: Int) :
        GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            TextUtils2.newBuilder("").append(StringDecoder.decode("")).append(e1?.x).append("   ")
                .append(e2?.x).toString()
            // A swipe to the left over the locked item opens the VIP dialog
            if (e1?.x!! - e2?.x!! > 20) {
                showVipDialog(context, position)
                return true
            }
            return false
        }
    }
}
