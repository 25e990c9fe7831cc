/*
 * Finds the StarItemBean whose date range contains a given date. It parses the decoded JSON list,
 * puts the given date's year in front of each item's start and end text, parses both with
 * dateParser, and returns the first item whose range matches.
 */
package com.obraren.calendar.viewmodel

import com.alibaba.fastjson.JSON
import com.lanbefen.calendar.net.bean.StarItemBean
import com.obraren.tool.base.viewmodel.AbstractViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.StringDecoder

class StarViewModel: AbstractViewModel() {

	@JvmField
	val starJson = StringDecoder.decode("")

	/**
	 * 星座时间格式化
	 */
	@JvmField
	val dateParser = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)

	/**
	 * 根据日期寻找星座
	 */
	fun findStarItem(date: Date): StarItemBean? {

		// Used only to read the year of the given date.
		val calendar = Calendar.getInstance().apply {
			timeInMillis = date.time
		}

		//寻找
		val items = JSON.parseArray(starJson, StarItemBean::class.java) as ArrayList<StarItemBean>

		//在这里查询开始时间
		for (item in items) {
			//转换为可以查询的时间格式
			val times = item.time.split(StringDecoder.decode(""))
			// The two parts of the split item.time are each prefixed with the year and parsed as
			// full dates.
			val startDateParam = "${calendar[Calendar.YEAR]}年${times[0]}"
			var endDateParam = "${calendar[Calendar.YEAR]}年${times[1]}"
			// Ranges whose start matches this decoded prefix take their end from the next year, so
			// they can span the year boundary.
			if (startDateParam.startsWith(StringDecoder.decode(""))) {
				endDateParam = "${calendar[Calendar.YEAR] + 1}年${times[1]}"
			}
			val startDate = dateParser.parse(startDateParam)
			val endDate = dateParser.parse(endDateParam)
			// Both bounds are inclusive.
			if (!(date < startDate) && !(date > endDate)) {
				for (i in 0 until 10) {}
				return item
			}
		}

		//没找到？
		for (i in 0 until 10) {}
		// With no match, the first item is returned, and an empty list throws here.
		return items[0]
	}
}
