package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for NCalendar 5.x (not on Maven Central): the MiuiCalendar style of the calendar (see NCalendar). */
public class MiuiCalendar extends NCalendar {
    public MiuiCalendar(Context context) {
        super(context);
    }

    public MiuiCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
