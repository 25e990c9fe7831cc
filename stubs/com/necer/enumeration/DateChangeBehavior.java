package com.necer.enumeration;

/** Stand-in for NCalendar 5.x (not on Maven Central): why the selected date changed. */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API, CLICK_PAGE
}
