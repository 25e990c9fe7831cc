/*
 * Holder that inflates the query_empty_holder layout and shows it unchanged, since bindData only
 * checks the data type and never updates the views.
 */
package com.lanbefen.weather.fragment.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.holder.BaseHolder
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.QueryEmptyHolderBinding

/**
 * The context only supplies a LayoutInflater, and attachToRoot is false because the RecyclerView
 * attaches the row itself.
 */
class QueryEmptyHolder(context: Context,parent: ViewGroup) : BaseHolder(
    LayoutInflater.from(context).inflate(R.layout.query_empty_holder,parent,false)
){

    private val binding = QueryEmptyHolderBinding.bind(itemView)


    override fun bindData(data: Any?, tag: String) {
        if (data !is WPageDataBean)
            return
    }
}
