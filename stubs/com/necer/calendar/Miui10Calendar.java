package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for NCalendar 5.x (not on Maven Central): the Miui10Calendar style of the calendar (see NCalendar). */
public class Miui10Calendar extends MiuiCalendar {
    public Miui10Calendar(Context context) {
        super(context);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
