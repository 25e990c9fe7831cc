package com.obraren.tool.ui.recylerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of an [HAdapter]: binds its views once ([getBinding], [initView]) and each item with [initData]. */
abstract class HViewHolder<T, B : ViewBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val binding: B = this.getBinding(itemView)

    val context: Context
        get() = itemView.context

    abstract fun getBinding(rootView: View): B

    abstract fun initView()

    abstract fun initData(data: T)
}
