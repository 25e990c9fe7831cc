/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not on Maven Central): a vertical layout
 * that puts the header from the default header creator above its content. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;

public class SmartRefreshLayout extends LinearLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    protected View refreshHeader;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (headerCreator != null) {
            refreshHeader = headerCreator.createRefreshHeader(context, this);
            refreshHeader.setVisibility(GONE);
            addView(refreshHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static DefaultRefreshHeaderCreator getDefaultRefreshHeaderCreator() {
        return headerCreator;
    }
}
