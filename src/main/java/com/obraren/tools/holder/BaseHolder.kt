package com.obraren.tools.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A card of the weather home. [bind] hands the page data to [bindData] (and that to [setData]); the list tells the
 * card when it is attached, visible and paused.
 */
abstract class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var isVisible = false

    open fun bind(data: Any?, key: String) {
        bindData(data, key)
    }

    open fun bindData(data: Any?, key: String) {
        setData(data, key)
    }

    open fun setData(data: Any?, key: String) {}

    open fun onAttached() {
        isVisible = true
    }

    open fun onDetached() {
        isVisible = false
    }

    open fun onVisible() {}

    open fun onInvisible() {}

    open fun onResume() {}

    open fun onPause() {}
}
