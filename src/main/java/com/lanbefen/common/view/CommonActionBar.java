package com.lanbefen.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** The screens' title bar: a back button, the title in the middle and a line under it. */
public class CommonActionBar extends FrameLayout {
    private final ImageView backButton;
    private final TextView titleView;
    private final View underLine;

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setVisibility(GONE);
        addView(backButton, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        underLine = new View(context);
        underLine.setBackgroundColor(0xFFE5E5E5);
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    public void setBackButtonVisibility() {
        backButton.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setUnderLineVisibility(int visibility) {
        underLine.setVisibility(visibility);
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
