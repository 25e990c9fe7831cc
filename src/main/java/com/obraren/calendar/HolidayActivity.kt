package com.obraren.calendar

import android.os.Bundle
import android.widget.TextView
import com.obraren.calendar.viewmodel.HolidayViewModel
import com.quavanix.tools.activity.BaseLoadingActivity

/** The list of the coming holidays (HolidayViewModel), one line each: name, date, days until it. */
class HolidayActivity : BaseLoadingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = TextView(this)
        list.text = HolidayViewModel().getUpcomingHolidays().joinToString("\n") { "${it.name} ${it.desc} ${it.date}" }
        setContentView(list)
    }

    /** A coming holiday: its kind, name, date text, and the days until it. */
    data class HolidayItem(val type: Int, val name: String, val desc: String, val date: Long)
}
