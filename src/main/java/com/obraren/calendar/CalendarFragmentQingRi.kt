/*
 * Shows a calendar screen made of a Miui10Calendar header and a RecyclerView of sections, plus a
 * date picker opened on demand. initData logs an event, registers a timed Long-typed callback with
 * ActionRegistry and pushes the current time through it. onViewCreated binds the views by hand,
 * registers a second callback, fills the adapter with item-type codes and installs the calendar
 * painter and change listener. The callback and listener objects constructed here all receive this
 * fragment.
 */
package com.obraren.calendar

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.necer.calendar.Miui10Calendar
import com.obraren.calendar.adapter.QingRiCalendarAdapter
import com.obraren.calendar.view.CustomQingRiCalendarPainter
import com.lanbefen.calendar.view.TimePickerBuilder
import com.lanbefen.calendar.view.TimePickerView
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.tools.view.CustomFontTextView
import com.obraren.tools.view.FakeStatusBar
import com.obraren.weather.R
import com.obraren.weather.databinding.CalendarFragmentQingriBinding
import java.util.Calendar
import unnamed.ActionRegistry
import unnamed.DateChangeListener
import unnamed.DebugConfig
import unnamed.EventLogger2
import unnamed.FeatureFlags2
import unnamed.LayoutCallback
import unnamed.PickerConfig
import unnamed.QingRiActionCallback
import unnamed.QingRiTimedActionCallback
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.QingRiTimeSelectListener

class CalendarFragmentQingRi @JvmOverloads constructor(
    var ready: Boolean = true
) : LayoutBaseFragment() {

    /**
     * Null until onViewCreated builds it; every later access uses ?. so earlier calls do nothing.
     */
    private var binding: CalendarFragmentQingriBinding? = null
    /**
     * Holds the most recently built picker; showTimePick builds a new one on each call and
     * overwrites this reference.
     */
    private var timePicker: TimePickerView? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created in onViewCreated, so the adapter?.apply block there is the first point where it is
     * non-null.
     */
    var adapter: QingRiCalendarAdapter? = null

    override fun getLayoutId(): Int {
        val layoutId = R.layout.calendar_fragment_qingri
        if (1 shl 26 > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return layoutId
    }

    override fun initData() {
        EventLogger2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // The host activity must be an AppCompatActivity or this cast throws ClassCastException;
        // Long.TYPE matches the type of the value passed to the update call that follows.
        ActionRegistry.registerTimed(StringDecoder.decode(""), this.getActivity() as AppCompatActivity, java.lang.Long.TYPE, QingRiTimedActionCallback(this))
        ActionRegistry.update(StringDecoder.decode(""), java.lang.Long.TYPE, System.currentTimeMillis())
        if (12.floorDiv(10) < 0) println("no, I am going to eat launch")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a required child view, failing with the missing view's resource name
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(StringDecoder.decode("") + view.resources.getResourceName(id))

        // Each lookup throws NullPointerException with the missing id's resource name, so a layout
        // lacking one of these views fails here.
        val calendarLayout = findRequired<Miui10Calendar>(R.id.calendarLayout)
        val clHeader = findRequired<ConstraintLayout>(R.id.cl_header)
        val fakeStatusBar = findRequired<FakeStatusBar>(R.id.fake_status_bar)
        val ivSelectDay = findRequired<ImageView>(R.id.iv_select_day)
        val recyclerView = findRequired<RecyclerView>(R.id.recycler_view)
        val tvDay = findRequired<CustomFontTextView>(R.id.tv_day)
        val tvMonth = findRequired<CustomFontTextView>(R.id.tv_month)
        val tvYear = findRequired<CustomFontTextView>(R.id.tv_year)
        val view1 = findRequired<View>(R.id.view1)
        val weekBar = findRequired<LinearLayout>(R.id.week_bar)
        // The root view must be a ConstraintLayout or this cast throws; the binding is assembled
        // from views already found, not inflated.
        binding = CalendarFragmentQingriBinding(
            view as ConstraintLayout, calendarLayout, clHeader, fakeStatusBar, ivSelectDay,
            recyclerView, tvDay, tvMonth, tvYear, view1, weekBar
        )

        // The cast requires context to be an AppCompatActivity.
        ActionRegistry.register(StringDecoder.decode(""), context as AppCompatActivity, QingRiActionCallback(this))
        adapter =
            QingRiCalendarAdapter(activity?.supportFragmentManager, activity)

        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(activity)
            // Qualified with this@CalendarFragmentQingRi because inside run the bare name adapter
            // means the RecyclerView's own property.
            adapter = this@CalendarFragmentQingRi.adapter
        }
        adapter?.apply {
            // Item types of the list, in display order
            items.clear()
            items.add(6602)
            // Example: a debug build with the flag off yields [6602, 6603, 10000]; a non-debug
            // build with it on yields [6602, 6604, 29, 6603, 10000].
            if (!DebugConfig.isDebug()) {
                items.add(6604)
            }

            if (FeatureFlags2.isEnabled()) {
                items.add(29)
            }
            items.add(6603)
            items.add(10000)
            // Needed because the items changed after the adapter was attached to the RecyclerView.
            notifyDataSetChanged()
            for (i in 0..<10) {
            }
        }

        // The lambda logs an event and opens the date picker; when it runs is up to
        // StatusBarHelper.
        StatusBarHelper.setup(binding?.view1) {
            EventLogger2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            showTimePick()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }
        val pop = CustomQingRiCalendarPainter(context)
        binding?.calendarLayout?.calendarPainter = pop
        // DateChangeListener is passed as a single shared object rather than built for this
        // fragment.
        binding?.calendarLayout?.setOnCalendarChangedListener(DateChangeListener)
        if (1 shl 26 > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    /**
     * Builds and shows a new picker that starts at the current date and is bounded by 1901-01-01
     * and 2099-12-31.
     */
    private fun showTimePick() {
        // 日期逻辑
        val end = Calendar.getInstance()
        val start = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January; set keeps the time of day taken from
        // getInstance.
        start.set(1901, 0, 1) // 开始日期： 1901年1月1日
        val selectedDate = Calendar.getInstance()
        // Month 11 is December, making the upper bound 31 December 2099.
        end.set(2099, 11, 31)


        // Attached to the activity's content view, so requireActivity throws IllegalStateException
        // if the fragment is detached; only the first three of the six setType flags are on, and
        // selection changes go to QingRiTimeSelectListener.
        timePicker = TimePickerBuilder(activity, PickerConfig)
            .setTimeSelectChangeListener(QingRiTimeSelectListener(this))
            .setDate(selectedDate)
            .setRangDate(start, end)
            .setLayoutRes(R.layout.layout_timepick, LayoutCallback(this))
            .setDecorView(
                requireActivity().window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            )
            .setLineSpacingMultiplier(1.8f)
            .setBgColor(Color.parseColor(StringDecoder.decode("")))
            .setOutSideCancelable(false)
            .setContentTextSize(20)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .build()

        timePicker?.show()
        for (i in 0..<10) {
        }
        if (1 shl 26 > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        if (Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT) println("code to eat roast chicken")

    }
}
