package com.obraren.weather.fragment.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.weather.databinding.WeatherRankHolderBinding
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.fragment.adapter.WeatherRankAdapter
import com.obraren.weather.model.bean.AqiRankBean
import com.obraren.weather.model.bean.WeatherRankBean
import com.telravik.tool.network.response.IResponse
import unnamed.StatusBarHelper
import unnamed.StringDecoder

/**
 * The national ranking card of the weather home: the served ranking of air quality (tab "air", the default) or of
 * the highest or lowest temperatures, the user's city (marked by the server) first with its own place, medals for
 * the top three.
 */
class WeatherRankHolder(context: Context, parent: ViewGroup) :
    BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_rank_holder, parent, false)) {
    private val binding = WeatherRankHolderBinding.bind(itemView)
    private val rankList: RecyclerView = itemView.findViewById(R.id.rv_rank)
    private var rankType = 3

    init {
        rankList.layoutManager = LinearLayoutManager(context)
        binding.ivRankAir.setOnClickListener { load(3) }
        binding.ivRankHigh.setOnClickListener { load(1) }
        binding.ivRankLow.setOnClickListener { load(2) }
    }

    override fun bind(data: Any?, key: String) {
        load(rankType)
    }

    /** Shows the ranking of the type (3 air quality, 1 highest, 2 lowest temperatures) once it is served. */
    fun load(type: Int) {
        rankType = type
        val adapter = WeatherRankAdapter(type)
        adapter.enableMedalMode()
        rankList.adapter = adapter
        val request = StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), type)
        if (type == 3) {
            request.enqueue(object : IResponse<MutableList<AqiRankBean>> {
                override fun onSuccess(data: MutableList<AqiRankBean>?) {
                    if (rankType == type && data != null) adapter.setAqiRanks(data)
                }

                override fun onFailure(code: String?, msg: String?) {}
            })
        } else {
            request.enqueue(object : IResponse<MutableList<WeatherRankBean>> {
                override fun onSuccess(data: MutableList<WeatherRankBean>?) {
                    if (rankType == type && data != null) adapter.setWeatherRanks(data)
                }

                override fun onFailure(code: String?, msg: String?) {}
            })
        }
    }
}
