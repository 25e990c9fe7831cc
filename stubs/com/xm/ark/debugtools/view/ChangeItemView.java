/*
 * Stand-in for the ad SDK's select row (not in the first commit): a row with its setting's title (the ad SDK's
 * debug tool, which nothing in the app opens).
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChangeItemView extends LinearLayout {
    public TextView titleView;

    public ChangeItemView(Context context) {
        super(context);
        titleView = new TextView(context);
        addView(titleView);
    }
}
