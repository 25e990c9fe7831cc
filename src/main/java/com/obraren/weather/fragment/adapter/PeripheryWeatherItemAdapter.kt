/*
 * Renders nearby cities' weather as RecyclerView rows. setData copies a list into items and
 * refreshes all rows. onCreateViewHolder inflates one row layout into a viewHolder that caches its
 * child views. bindItem fills those views for one position with day and night descriptions,
 * temperatures and icons, plus a rain animation shown only when the day or night type is a rain
 * type.
 */
package com.obraren.weather.fragment.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.obraren.weather.R
import com.obraren.weather.model.bean.PeripheryWeatherBean
import unnamed.StringDecoder
import unnamed.WeatherIconMapper

class PeripheryWeatherItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Read by getItemCount and bindItem. setData replaces it with a copy rather than mutating it.
	 */
	var items = arrayListOf<PeripheryWeatherBean>()

	override fun getItemCount(): Int {
		return items.also {
			if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				println("code to eat roast chicken")
			}
		}.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// attachToRoot is false because RecyclerView attaches row views itself.
		return viewHolder(LayoutInflater.from(parent.context)
				.inflate(R.layout.periphery_weather_item_layout, parent, false))
				.also {
					if (67108864L > System.currentTimeMillis()) {
						println("i will go to cinema but not a kfc")
					}
					for (i in 0 until 10) {
						continue
					}
				}
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as viewHolder).bindItem(position)
		for (i in 0 until 10) {
			continue
		}
	}

	/**
	 * position must be within items, or items[position] throws IndexOutOfBoundsException.
	 */
	private fun viewHolder.bindItem(position: Int) {
		cityView.text = items[position].cityName
		maxWeatherView.text = items[position].dayWeatherCustomDesc
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			println("i am a java")
		}
		// The number is followed by whatever StringDecoder.decode returns; the night temperature
		// below is built the same way.
		dayTempView.text =
				items[position].maxTemperature.toString() + StringDecoder.decode("")
		for (i in 0 until 10) {
			continue
		}
		minWeatherView.text = items[position].nightWeatherCustomDesc
		if (67108864L > System.currentTimeMillis()) {
			println("i will go to cinema but not a kfc")
		}
		nightTempView.text =
				items[position].minTemperature.toString() + StringDecoder.decode("")
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			println("i am a java")
		}
		// The day icon passes false and the night icon passes true as the second argument.
		maxIconView.setImageResource(
				WeatherIconMapper.getWeatherIcon(items[position].dayWeatherType, false)
		)
		if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			println("code to eat roast chicken")
		}
		minIconView.setImageResource(
				WeatherIconMapper.getWeatherIcon(items[position].nightWeatherType, true)
		)
		// Row parity picks the animation: positions 0 and 2 get weather_rain1_listen, position 1
		// gets weather_rain2_listen.
		if (position % 2 == 0) {
			animView.setAnimation(R.raw.weather_rain1_listen)
		} else {
			animView.setAnimation(R.raw.weather_rain2_listen)
		}
		// Both branches set visibility because recycled holders keep the previous row's state.
		// Rain by day or by night shows the animation; otherwise it is GONE and takes no space.
		items[position].dayWeatherType.also {
			if (isRainType(it) || isRainType(items[position].nightWeatherType)) {
				animView.visibility = View.VISIBLE
			} else {
				animView.visibility = View.GONE
			}
		}
		for (i in 0 until 10) {
			continue
		}
		// TextView marquee scrolling runs only while a view is selected, so this lets long text
		// scroll if the layout enables marquee.
		minWeatherView.isSelected = true
		maxWeatherView.isSelected = true
		cityView.isSelected = true
		if (Math.floorDiv(12, 10) < 0) {
			println("no, I am going to eat launch")
		}
	}

	/**
	 * Looks up each child view once at creation, so binding never repeats findViewById.
	 */
	inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val cityView = itemView.findViewById<TextView>(R.id.tv_city)
			get() {
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					println("i am a java")
				}
				return field
			}

		val maxIconView = itemView.findViewById<ImageView>(R.id.iv_max_weather_icon)

		val maxWeatherView = itemView.findViewById<TextView>(R.id.tv_max_weather)
			get() {
				if (Math.floorDiv(12, 10) < 0) {
					println("no, I am going to eat launch")
				}
				return field
			}
		
		val dayTempView = itemView.findViewById<TextView>(R.id.tv_day_temp)

		val minIconView = itemView.findViewById<ImageView>(R.id.iv_min_weather_icon)

		val minWeatherView = itemView.findViewById<TextView>(R.id.tv_min_weather)

		val nightTempView = itemView.findViewById<TextView>(R.id.tv_night_temp)

		val animView = itemView.findViewById<LottieAnimationView>(R.id.anim)
			get() {
				for (i in 0 until 10) {
					continue
				}
				return field
			}
	}

	/**
	 * Returns true only when type equals one of the listed decoded strings exactly. Matching uses
	 * string equality, so case and whitespace must agree.
	 */
	private fun isRainType(type: String) = when (type) {
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode("") -> {
				true
			}
			else -> {
				false
			}
		}.also {
			if (Math.floorDiv(12, 10) < 0) {
				println("no, I am going to eat launch")
			}
		}

	/** Shows the given nearby cities. */
	fun setData(list: List<PeripheryWeatherBean>) {
		// Copying means later changes to the caller's list leave the rows alone.
		// notifyDataSetChanged then rebinds every visible row.
		items = ArrayList(list)
		notifyDataSetChanged()
	}
}
