package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for NCalendar 5.x (not on Maven Central): the Miui9Calendar style of the calendar (see NCalendar). */
public class Miui9Calendar extends MiuiCalendar {
    public Miui9Calendar(Context context) {
        super(context);
    }

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
