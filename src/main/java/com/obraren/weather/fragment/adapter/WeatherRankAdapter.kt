/*
 * Binds two kinds of city ranking rows in a RecyclerView: when rankType is 3 it shows air-quality
 * entries from aqiRankList, otherwise temperature entries from weatherRankList. Callers fill the
 * matching list through setWeatherRanks or setAqiRanks, which replace its contents and redraw
 * every row. onCreateViewHolder picks the holder class from rankType, and onBindViewHolder fills
 * that holder from the same list getItemCount counted. Medal mode, switched on by enableMedalMode
 * and not switched off here, shifts the rank numbers and the medal rows down by one position and
 * lets a location-city row show its own rank number. Temperature text gets a coloured span from
 * buildHighlightedText.
 */
package com.obraren.weather.fragment.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.weather.R
import com.obraren.weather.model.bean.AqiRankBean
import com.obraren.weather.model.bean.WeatherRankBean

import kotlin.jvm.internal.Ref

import unnamed.StatusBarHelper
import unnamed.StringDecoder

// rankType 3 lists AQI ranks, the other types list temperature ranks
class WeatherRankAdapter(type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by enableMedalMode; when true the list position itself is the displayed rank, so
     * medals go to positions 1 to 3 instead of 0 to 2.
     */
    private var medalMode = false
    /**
     * Assigned only at construction; it chooses the list that is counted, the holder class and
     * which part of the temperature text is coloured.
     */
    private var rankType = type
    /**
     * Both lists belong to the adapter and are replaced as a whole; only the one matching rankType
     * is counted and bound.
     */
    private val weatherRankList = mutableListOf<WeatherRankBean>()
    private val aqiRankList = mutableListOf<AqiRankBean>()

    /**
     * Counts the same list onBindViewHolder indexes, so bound positions stay inside it while
     * rankType and the holder class agree.
     */
    override fun getItemCount(): Int {
        return if (rankType == 3) {
            aqiRankList.size
        } else {
            weatherRankList.size
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class, not rankType, chooses the branch; onCreateViewHolder builds tempHolder
        // for every rankType except 3, so this branch reads weatherRankList.
        if (holder is tempHolder) {
            // In medal mode a row flagged as the location city shows its stored locationCityNum
            // over a highlight background, and other rows show the raw position, e.g. position 4
            // shows 4; normal mode shows position + 1, e.g. 5.
            if (medalMode) {
                if (weatherRankList[position].isLocationCity) {
                    holder.currentCityBg.visibility = View.VISIBLE
                    holder.rankNumText.text = weatherRankList[position].locationCityNum.toString()
                } else {
                    // Rows are recycled, so the background is hidden explicitly, otherwise a row
                    // reused from a location-city row would keep its highlight.
                    holder.currentCityBg.visibility = View.GONE
                    holder.rankNumText.text = position.toString()
                }
            } else {
                holder.currentCityBg.visibility = View.GONE
                holder.rankNumText.text = (position + 1).toString()
            }
            holder.cityText.text = weatherRankList[position].cityName + "  "
            holder.provinceText.text = weatherRankList[position].province
            // The text is the low value, the string from StringDecoder.decode, the high value,
            // then a degree sign; the two lengths let buildHighlightedText find each number, e.g.
            // low -3 and high 12 pass lengths 2 and 2.
            holder.tempText.text = buildHighlightedText(weatherRankList[position].low.toString() + StringDecoder.decode("") + weatherRankList[position].high.toString() + "°", weatherRankList[position].low.toString().length, weatherRankList[position].high.toString().length)
            // Positions 1, 2 and 3 get gold, silver and bronze and show the position as their
            // label; every other row hides the medal layout.
            if (medalMode) {
                when (position) {
                    1 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = position.toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_gold_medal))
                    }

                    2 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = position.toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_silver_medal))
                    }

                    3 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = position.toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_bronze_medal))
                    }

                    else -> {
                        // INVISIBLE keeps the medal area's space in the row while hiding it, and
                        // it also clears a medal left on a recycled view.
                        holder.rankImageLayout.visibility = View.INVISIBLE
                    }
                }
            } else {
                // Positions 0, 1 and 2 get gold, silver and bronze with labels 1, 2 and 3.
                when (position) {
                    0 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = (position + 1).toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_gold_medal))
                    }

                    1 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = (position + 1).toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_silver_medal))
                    }

                    2 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = (position + 1).toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_bronze_medal))
                    }

                    else -> {
                        holder.rankImageLayout.visibility = View.INVISIBLE
                    }
                }
            }
        } else if (holder is airHolder) {
            // Same numbering and location-city rules as the temperature branch, applied to
            // aqiRankList.
            if (medalMode) {
                if (aqiRankList[position].isLocationCity) {
                    holder.currentCityBg.visibility = View.VISIBLE
                    holder.rankNumText.text = aqiRankList[position].locationCityNum.toString()
                } else {
                    holder.currentCityBg.visibility = View.GONE
                    holder.rankNumText.text = position.toString()
                }
            } else {
                holder.currentCityBg.visibility = View.GONE
                holder.rankNumText.text = (position + 1).toString()
            }
            holder.cityText.text = aqiRankList[position].city + "  "
            holder.provinceText.text = aqiRankList[position].prov
            holder.airNumText.text = aqiRankList[position].aqi.toString()
            holder.airDescText.text = StatusBarHelper.getAQIStatus(aqiRankList[position].aqi)
            // The badge background steps through five bands by AQI with inclusive upper bounds of
            // 50, 100, 150 and 200; e.g. an aqi of 100 takes the second drawable, 120 the third
            // and 201 the last.
            holder.airDescText.setBackgroundResource(if (aqiRankList[position].aqi <= 50) {
                R.drawable.corners_73_solid_ff48c852
            } else if (aqiRankList[position].aqi <= 100) {
                R.drawable.corners_73_solid_ffffc546
            } else if (aqiRankList[position].aqi <= 150) {
                R.drawable.corners_73_solid_fffea00f
            } else if (aqiRankList[position].aqi <= 200) {
                R.drawable.corners_73_solid_fff98208
            } else {
                R.drawable.corners_73_solid_fffb5113
            })
            // Medal placement follows the same two schemes as the temperature rows.
            if (medalMode) {
                when (position) {
                    1 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = position.toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_gold_medal))
                    }

                    2 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = position.toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_silver_medal))
                    }

                    3 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = position.toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_bronze_medal))
                    }

                    else -> {
                        holder.rankImageLayout.visibility = View.INVISIBLE
                    }
                }
            } else {
                when (position) {
                    0 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = (position + 1).toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_gold_medal))
                    }

                    1 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = (position + 1).toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_silver_medal))
                    }

                    2 -> {
                        holder.rankImageLayout.visibility = View.VISIBLE
                        holder.rankTopNumText.text = (position + 1).toString()
                        holder.rankImage.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icon_rank_bronze_medal))
                    }

                    else -> {
                        holder.rankImageLayout.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored, so every row of one adapter gets the same layout; types 1, 2 and any
     * other value except 3 inflate the temperature layout, and only 3 inflates the air layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (rankType) {
            1 -> {
                tempHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_weather_rank_temp_item_layout, parent, false))
            }

            2 -> {
                tempHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_weather_rank_temp_item_layout, parent, false))
            }

            3 -> {
                airHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_weather_rank_air_item_layout, parent, false))
            }

            else -> {
                tempHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_weather_rank_temp_item_layout, parent, false))
            }
        }
    }

    /**
     * Takes effect on the next bind and does not call notifyDataSetChanged itself, so call it
     * before setting the data or refresh afterwards.
     */
    fun enableMedalMode() {
        medalMode = true
    }

    /**
     * Puts one span over either the low or the high number; the span is a ClickableSpan whose
     * updateDrawState applies the chosen colour and whose click only reports the view to the
     * Sensors Data tracker.
     */
    private fun buildHighlightedText(fullText: String, lowTempLength: Int, highTempLength: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(fullText)
        // Held in an IntRef so the anonymous span below reads the colour picked by the branches
        // that follow.
        val highlightColor = Ref.IntRef()
        // Default colour; when rankType is neither 1 nor 2, start and end both stay 0 and the span
        // covers no characters.
        highlightColor.element = Color.parseColor(StringDecoder.decode(""))
        var start = 0
        var end = 0
        if (rankType == 2) {
            // highlight the low temperature part
            highlightColor.element = Color.parseColor(StringDecoder.decode(""))
            start = 0
            // Covers the low number plus the next character, e.g. a low of 5 (length 1) gives
            // start 0 and end 2.
            end = lowTempLength + 1
        } else if (rankType == 1) {
            // highlight the high temperature part
            highlightColor.element = Color.parseColor(StringDecoder.decode(""))
            // Start skips the low number and two more characters, and end reaches past the high
            // number, e.g. low 5 and high 12 give start 3 and end 1 + 3 + 2 = 6.
            start = lowTempLength + 2
            end = lowTempLength + 3 + highTempLength
        }
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                // 可点击的文本的点击事件
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            // Overrides without calling super, so the link colour and underline that ClickableSpan
            // applies by default are not set; only highlightColor changes the paint.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = highlightColor.element
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from widening when text is inserted at either of
        // its edges.
        builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Views of one temperature row, looked up once per holder so that binding needs no
     * findViewById calls.
     */
    inner class tempHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val cityText: TextView = itemView.findViewById(R.id.tv_city)
        val provinceText: TextView = itemView.findViewById(R.id.tv_province)
        val rankImageLayout: RelativeLayout = itemView.findViewById(R.id.rl_rank_img)
        val rankTopNumText: TextView = itemView.findViewById(R.id.tv_rank_top_num)
        val rankImage: AppCompatImageView = itemView.findViewById(R.id.iv_rank_img)
        val tempText: TextView = itemView.findViewById(R.id.tv_temp)
        val rankNumText: TextView = itemView.findViewById<TextView>(R.id.tv_rank_num)
        val currentCityBg: ImageView = itemView.findViewById<ImageView>(R.id.iv_current_city_bg)
    }

    /**
     * Views of one air-quality row; rankImage here is a plain ImageView, while tempHolder uses
     * AppCompatImageView.
     */
    inner class airHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val cityText: TextView = itemView.findViewById(R.id.tv_city)
        val provinceText: TextView = itemView.findViewById(R.id.tv_province)
        val rankImageLayout: RelativeLayout = itemView.findViewById(R.id.rl_rank_img)
        val rankImage: ImageView = itemView.findViewById(R.id.iv_rank_img)
        val airNumText: TextView = itemView.findViewById(R.id.tv_air_num)
        val airDescText: TextView = itemView.findViewById(R.id.tv_air_desc)
        val rankTopNumText: TextView = itemView.findViewById(R.id.tv_rank_top_num)
        val rankNumText: TextView = itemView.findViewById<TextView>(R.id.tv_rank_num)
        val currentCityBg: ImageView = itemView.findViewById<ImageView>(R.id.iv_current_city_bg)
    }

    /**
     * Copies the entries into the adapter's own list, so adding to or removing from the caller's
     * list later shows nothing until this runs again; then every row is redrawn.
     */
    fun setWeatherRanks(addList: List<WeatherRankBean>) {
        weatherRankList.clear()
        weatherRankList.addAll(addList)
        notifyDataSetChanged()
    }

    /**
     * Same replace-and-redraw steps as setWeatherRanks, for the list that is shown only when
     * rankType is 3.
     */
    fun setAqiRanks(addList: List<AqiRankBean>) {
        aqiRankList.clear()
        aqiRankList.addAll(addList)
        notifyDataSetChanged()
    }
}
