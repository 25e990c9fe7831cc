/*
 * Shows a calendar card for one shichen (a two-hour period of the day) and a row of twelve
 * selectable period views. A ShichenInfo assigned from outside feeds refreshViews, which fills the
 * text fields and builds the row when needed. Tapping a row item goes through onItemClick to
 * selectItem, which replaces shichenInfo with a copy holding the tapped period's hour, redraws the
 * texts and moves the highlight. selectedIndex tracks which child is highlighted, so it must stay
 * in step with the row's selection state.
 */
package com.obraren.calendar.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.nlf.calendar.util.LunarUtil
import com.obraren.calendar.view.ShichenView
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.databinding.AdapterItemShichenCardBinding
import unnamed.ActionRegistry
import unnamed.HolderCallback
import unnamed.ShichenInfo
import unnamed.StringDecoder

/**
 * The constructor inflates the card layout into parent without attaching it, binds it, and
 * registers a HolderCallback for this holder with ActionRegistry. The context must be an
 * AppCompatActivity, or the cast in init throws.
 */
@SuppressLint("")
class QingRiShiChenCardHolder(context: Context, fragmentManager: FragmentManager, parent: ViewGroup) : BaseHolder(
    LayoutInflater.from(context).inflate(R.layout.adapter_item_shichen_card, parent, false)) {
    var shichenInfo: ShichenInfo? = null
    /**
     * Row position of the currently highlighted ShichenView, from 0 to 11.
     */
    var selectedIndex: Int = DEFAULT_INDEX
    private val context: Context
    val binding: AdapterItemShichenCardBinding


    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    init {
        this.context = context
        this.binding = AdapterItemShichenCardBinding.bind(itemView)
        // Runs for every holder created, so every instance registers its own callback.
        ActionRegistry.register(StringDecoder.decode(""), context as AppCompatActivity, java.lang.Long.TYPE, HolderCallback(this))
    }

    /**
     * Does nothing while shichenInfo is null. activeScroll forces the twelve-item row to be
     * rebuilt. Otherwise an existing row and its selection are kept.
     */
    fun refreshViews(activeScroll: Boolean) {
        shichenInfo?.also {
            binding.apply {
                tvShichen.text = it.name + StringDecoder.decode("")
                tvTitle.text = StringDecoder.decode("") + it.ganZhi + " " + StringDecoder.decode("") + LunarUtil.WU_XING_ZHI[it.hour]
                // The three position lookups use index + 1 as the offset into the LunarUtil
                // arrays.
                tvTime.text = LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_XI[it.index + 1])
                tvTimeChongsha.text = LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_FU[it.index + 1])
                tvJi2.text = LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_CAI[it.index + 1])
                if (StringDecoder.decode("") == it.status) {
                    tvJi.visibility = View.VISIBLE
                    tvYi.visibility = View.GONE
                } else {
                    tvJi.visibility = View.GONE
                    tvYi.visibility = View.VISIBLE
                }
                // Each entry is followed by two spaces, so the text ends with trailing spaces. An
                // empty list gives empty text. The cast throws if the list is not an ArrayList.
                val yi = StringBuilder()
                val yilist = it.yi as ArrayList<String>
                for (i in yilist.indices) {
                    yi.append(yilist[i]).append("  ")
                }

                val ji = StringBuilder()
                val jilist = it.ji as ArrayList<String>
                for (i in jilist.indices) {
                    ji.append(jilist[i]).append("  ")
                }
                tvYiDes.text = yi.toString()
                tvJiDes.text = ji.toString()
                // Rebuilding clears every child and its selection. The item whose hour matches the
                // current one is then re-highlighted and recorded in selectedIndex.
                if (scrollViewLayout.childCount == 0 || activeScroll) {
                    scrollViewLayout.removeAllViews()
                    for (i in 0..11) {
                        val info = ShichenInfo(
                            it.ganIndex,
                            it.zhiIndex,
                            it.dayIndex,
                            if ((i + 1) * 2 - 3 > 0) (i + 1) * 2 - 3 else 0, 0, 0)
                        val view = ShichenView(context)
                        view.tag = i
                        view.setOnClickListener(::onItemClick)
                        scrollViewLayout.addView(view)
                        view.setData(info.hour + "," + info.status)
                        if (info.hour == it.hour) {
                            updateSelectedIndex(i)
                            view.isSelected = true
                        }
                    }
                }
                // Any hour matching none of the branches leaves the field empty.
                xishen.text = when (it.hour) {
                    StringDecoder.decode("") ->  StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    else -> ""

                }
            }
        }
    }

    /**
     * Requires shichenInfo to be non-null, or the !! operators throw. The hour is derived the same
     * way as in the row, while hourIndex and minuteIndex are kept. Because refreshViews(false)
     * keeps an existing row, the old highlight at selectedIndex is cleared explicitly before the
     * new one is set.
     */
    fun selectItem(position: Int) {
        shichenInfo = ShichenInfo(shichenInfo!!.ganIndex, shichenInfo!!.zhiIndex, shichenInfo!!.dayIndex, if ((position + 1) * 2 - 3 > 0) (position + 1) * 2 - 3 else 0, shichenInfo!!.hourIndex, shichenInfo!!.minuteIndex)
        refreshViews(false)
        (binding.scrollViewLayout.getChildAt(selectedIndex) as ShichenView).isSelected = false
        (binding.scrollViewLayout.getChildAt(position) as ShichenView).isSelected = true
        selectedIndex = position
    }

    fun updateSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    /**
     * The tag is the row position set when the row was built. A null view or a non-Int tag makes
     * the cast throw.
     */
    private fun onItemClick(v: View?) {
        selectItem(v?.tag as Int)
    }
}
