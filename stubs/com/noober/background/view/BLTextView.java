package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for BackgroundLibrary's BLTextView (com.noober.background), which draws shapes and selectors from layout
 * attributes. The library is not served; this is the plain AppCompatTextView it extends.
 */
public class BLTextView extends androidx.appcompat.widget.AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
