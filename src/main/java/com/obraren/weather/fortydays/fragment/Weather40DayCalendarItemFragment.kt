/*
 * Builds a vertical column of plain text rows, one per day, from a list that newInstance stores in
 * its arguments.
 */
package com.obraren.weather.fortydays.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obraren.tools.bean.W40SubResponseBean

/** A page of the 40-day calendar card: its days, each with its date, weather and temperatures. */
class Weather40DayCalendarItemFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        // Missing arguments or a value of another type fall back to an empty list, so the page
        // shows nothing instead of crashing.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val days = arguments?.getSerializable(KEY_DAYS) as? ArrayList<W40SubResponseBean> ?: arrayListOf()
        for (day in days) {
            val row = TextView(inflater.context)
            // A no-data day shows its date only. Otherwise the row holds the date, the description
            // and the day/night averages, with a null average left blank, as in "date sunny 25/".
            row.text = if (day.isNOData) day.date else
                "${day.date} ${day.dayWeatherCustomDesc} ${day.dayTemperature.avg ?: ""}/${day.nightTemperature.avg ?: ""}"
            list.addView(row)
        }
        return list
    }

    companion object {
        private const val KEY_DAYS = "days"

        @JvmStatic
        fun newInstance(days: ArrayList<W40SubResponseBean>): Weather40DayCalendarItemFragment {
            val fragment = Weather40DayCalendarItemFragment()
            // Stores a fresh ArrayList, so later edits to the caller's list don't reach this page.
            fragment.arguments = Bundle().apply { putSerializable(KEY_DAYS, ArrayList(days)) }
            return fragment
        }
    }
}
