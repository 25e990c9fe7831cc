/*
 * Scans the 365 days after today and returns the upcoming holidays as HolidayItem entries, each
 * with a formatted date and a count of days from now. For each day it takes the festival on that
 * solar date from FestivalNames and adds any lunar festival that falls between that day's and the
 * next day's lunar dates. If nothing has been found yet, the first Saturday is also listed.
 */
package com.obraren.calendar.viewmodel

import com.obraren.calendar.HolidayActivity
import com.obraren.tool.base.viewmodel.AbstractViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.joda.time.LocalDate

import unnamed.FestivalNames
import unnamed.LunarCalendar
import unnamed.StringDecoder

class HolidayViewModel: AbstractViewModel() {

	//日期格式化
	@JvmField
	val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)

	/**
	 * 获取即将开始的节假日
	 */
	fun getUpcomingHolidays(): ArrayList<HolidayActivity.HolidayItem> {

		// Taken before current is advanced, so the day count is measured from this moment.
		val now = Calendar.getInstance().timeInMillis

		//从下一天开始
		val current = Calendar.getInstance()

		//节假日列表
		val holidays = ArrayList<HolidayActivity.HolidayItem>()

		//向后循环查看
		for (i in 0..364) {

			// Advanced before use, so the scan covers tomorrow through 365 days ahead, and today
			// is never checked.
			current.add(Calendar.DAY_OF_YEAR, 1)

			val date = LocalDate.fromCalendarFields(current)
			val year = date.year
			val month = date.monthOfYear
			val day = date.dayOfMonth

			//农历日历
			val lunar = LunarCalendar.toLunar(year, month, day)

			//明天的日期
			val nextDate = date.plusDays(1)
			val nextDateLunar = LunarCalendar.toLunar(nextDate.year, nextDate.monthOfYear, nextDate.dayOfMonth)

			//节日名称
			var festival = FestivalNames.festivalOn(year, month, day)
			val between = FestivalNames.festivalBetween(lunar, nextDateLunar)

			// If both lookups give a name, the two are joined into one label; otherwise the one
			// that is not empty is used.
			if (festival.isNotEmpty() && between.isNotEmpty()){
				festival += ""
				festival += between
			} else if (festival.isEmpty()){
				festival = between
			}

			//列表为空且当天无节日时，周六也加入列表
			if (festival.isEmpty() && holidays.isEmpty() && current.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY){
				// Only a Saturday before the first listed festival gets this label, because
				// holidays is no longer empty after that.
				festival = StringDecoder.decode("")
			}

			if (festival.isNotEmpty()) {

				// Day count is truncating division of elapsed milliseconds, e.g. tomorrow gives
				// 86400000 / 86400000 = 1.
				holidays.add(
					HolidayActivity.HolidayItem(1,
						festival, dateFormat.format(current.timeInMillis),
						(current.timeInMillis - now) / (1000 * 60 * 60 * 24))
				)
			}
		}

		if (Math.floorDiv(12, 10) < 0) {
			println("no, I am going to eat launch")
		}

		return holidays
	}
}
