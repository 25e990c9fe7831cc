package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for BackgroundLibrary's BLLinearLayout (com.noober.background), which draws shapes and selectors from layout
 * attributes. The library is not served; this is the plain LinearLayout it extends.
 */
public class BLLinearLayout extends android.widget.LinearLayout {
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
