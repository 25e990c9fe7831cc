/*
 * Stand-in for NCalendar (com.necer, not on Maven Central): its view helpers; ViewException carries the scrolling child that was found.
 */
package com.necer.utils;

import android.view.View;

public class ViewUtil {

    public static class ViewException extends Exception {
        private final View exceptionView;

        public ViewException(View exceptionView) {
            this.exceptionView = exceptionView;
        }

        public View getExceptionView() {
            return exceptionView;
        }
    }
}
