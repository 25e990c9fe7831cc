package com.necer.utils;

import android.view.View;

/** Stand-in for NCalendar 5.x (not on Maven Central): the error for a calendar child view it can't use. */
public class ViewUtil {

    public static class ViewException extends Exception {
        public ViewException(View view) {
            super("NCalendar can't hold " + view);
        }
    }
}
