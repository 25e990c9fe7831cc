/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not on Maven Central): a vertical layout
 * that puts the header from the default header creator above its content. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.view.MotionEvent;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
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

    private boolean enableRefresh = true;
    private boolean refreshing;
    private OnRefreshListener refreshListener;
    private float downY;

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** Loading more at the end is not built: nothing to switch. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        // The header is hidden at once, while the library animates the header back out of view
        // when a refresh finishes.
        showHeader(false);
        return this;
    }

    private void showHeader(boolean shown) {
        if (refreshHeader == null) return;
        refreshHeader.setVisibility(shown ? VISIBLE : GONE);
        if (refreshHeader instanceof ClassicsHeader) ((ClassicsHeader) refreshHeader).onRefreshing(refreshing);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != refreshHeader) return getChildAt(i);
        }
        return null;
    }

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    /** A downward drag starts the pull when the content is at its top. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || !enableRefresh || refreshing) return false;
        View content = content();
        return event.getY() - downY > 8 && (content == null || !content.canScrollVertically(-1));
    }

    /** Pulled far enough and let go: the header shows that it refreshes and the listener is told. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return enableRefresh;
            case MotionEvent.ACTION_MOVE:
                // This only shows or hides the header, while the library moves the header and the
                // content down with the finger as the drag goes on.
                showHeader(event.getY() - downY > 0);
                return true;
            case MotionEvent.ACTION_UP:
                if (enableRefresh && !refreshing && event.getY() - downY >= threshold()) {
                    refreshing = true;
                    showHeader(true);
                    if (refreshListener != null) refreshListener.onRefresh(this);
                } else if (!refreshing) {
                    showHeader(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) showHeader(false);
                return true;
            default:
                return false;
        }
    }
}
