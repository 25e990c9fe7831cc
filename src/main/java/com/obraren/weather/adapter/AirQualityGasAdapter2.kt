/*
 * setData replaces the held gases. Each row shows one gas's name, symbol and reading, in list
 * order.
 */
package com.obraren.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.WGasBean
import com.obraren.weather.R

/** The pollutant grid of the air-quality header: name, symbol and reading of each gas. */
class AirQualityGasAdapter2 : RecyclerView.Adapter<AirQualityGasAdapter2.GasHolder>() {
    /**
     * The adapter owns this list: the caller's items are copied into it, and the caller's list is
     * never kept.
     */
    private val items = ArrayList<WGasBean>()

    /**
     * Clears first, so a null list leaves the grid with no rows instead of the old ones.
     */
    fun setData(list: List<WGasBean>?) {
        items.clear()
        if (list != null) items.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GasHolder(LayoutInflater.from(parent.context).inflate(R.layout.weather_air_quality_gas_item, parent, false))

    override fun onBindViewHolder(holder: GasHolder, position: Int) {
        val gas = items[position]
        holder.name.text = gas.name
        holder.symbol.text = gas.symbol
        holder.value.text = gas.value
    }

    override fun getItemCount() = items.size

    /**
     * Finds the three text views once per row view, so binding only sets their text.
     */
    class GasHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_gas_name)
        val symbol: TextView = view.findViewById(R.id.tv_gas_symbol)
        val value: TextView = view.findViewById(R.id.tv_gas_value)
    }
}
