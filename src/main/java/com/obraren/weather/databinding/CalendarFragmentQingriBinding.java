/*
 * Holds the QingRi calendar page's views: the header with day, month and year text, a select-day
 * icon, the week bar, the Miui10Calendar and a list. It only stores the views it is given and
 * returns the root.
 */
package com.obraren.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.necer.calendar.Miui10Calendar;
import com.obraren.tools.view.CustomFontTextView;
import com.obraren.tools.view.FakeStatusBar;

/** View binding of res/layout/calendar_fragment_qingri (the QingRi calendar page looks its views up itself). */
public final class CalendarFragmentQingriBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Miui10Calendar calendarLayout;
    public final ConstraintLayout clHeader;
    public final FakeStatusBar fakeStatusBar;
    public final ImageView ivSelectDay;
    public final RecyclerView recyclerView;
    public final CustomFontTextView tvDay;
    public final CustomFontTextView tvMonth;
    public final CustomFontTextView tvYear;
    /**
     * view1 is typed as bare View, so only View methods apply.
     */
    public final View view1;
    public final LinearLayout weekBar;

    /**
     * Positional and unchecked: tvDay, tvMonth and tvYear share one type, as do rootView and
     * clHeader. Swapping a pair compiles but shows, say, the year where the day belongs.
     */
    public CalendarFragmentQingriBinding(ConstraintLayout rootView, Miui10Calendar calendarLayout, ConstraintLayout clHeader,
                                         FakeStatusBar fakeStatusBar, ImageView ivSelectDay, RecyclerView recyclerView,
                                         CustomFontTextView tvDay, CustomFontTextView tvMonth, CustomFontTextView tvYear,
                                         View view1, LinearLayout weekBar) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.clHeader = clHeader;
        this.fakeStatusBar = fakeStatusBar;
        this.ivSelectDay = ivSelectDay;
        this.recyclerView = recyclerView;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
        this.view1 = view1;
        this.weekBar = weekBar;
    }

    /**
     * Gives the ConstraintLayout root, not the header, which is also a ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
