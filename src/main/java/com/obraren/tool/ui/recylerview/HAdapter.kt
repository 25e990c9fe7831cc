/*
 * Keeps the rows' items and makes each row's holder by reflection. The adapter calls the holder's
 * initView once when the row is made, then initData with the row's item on each bind.
 */
package com.obraren.tool.ui.recylerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows are inflated from [layoutId] and bound by a [holderClass] made with its (View) constructor. */
class HAdapter<T>(private val layoutId: Int, private val holderClass: Class<out HViewHolder<*, *>>) :
    RecyclerView.Adapter<HViewHolder<T, *>>() {
    private var items: MutableList<T> = ArrayList()

    fun getData(): MutableList<T> = items

    fun setData(list: List<T>) {
        // Copies the list, so later changes to the caller's list do not reach the rows, then
        // redraws every row.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HViewHolder<T, *> {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // The holder class needs a public constructor that takes a View, or getConstructor throws.
        val holder = holderClass.getConstructor(android.view.View::class.java).newInstance(view) as HViewHolder<T, *>
        holder.initView()
        return holder
    }

    override fun onBindViewHolder(holder: HViewHolder<T, *>, position: Int) {
        holder.initData(items[position])
    }

    override fun getItemCount(): Int = items.size
}
