package com.obraren.calendar.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.calendar.holder.QingRiShiChenCardHolder
import java.util.Date
import unnamed.ShichenInfo

/**
 * The QingRi calendar's cards under the month, one a view type in [items] (in display order). The shichen card
 * is [SHICHEN_CARD]; the page's other types (6603, 6604, 29, 10000) have no card in the first commit, so each
 * takes an empty row.
 */
class QingRiCalendarAdapter(
    private val fragmentManager: FragmentManager?,
    private val activity: FragmentActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<Int> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SHICHEN_CARD) {
            QingRiShiChenCardHolder(activity!!, fragmentManager!!, parent)
        } else {
            object : RecyclerView.ViewHolder(View(parent.context)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QingRiShiChenCardHolder) {
            if (holder.shichenInfo == null) {
                holder.shichenInfo = ShichenInfo(Date())
            }
            holder.refreshViews(false)
        }
    }

    companion object {
        const val SHICHEN_CARD = 6602
    }
}
