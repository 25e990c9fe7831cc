/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the web task's progress bar: it shows 0 to 100 and runs its completion once it reaches 100.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WebTaskProgressView extends ProgressBar {
    private Runnable compleRunnable;
    private boolean completed;

    public WebTaskProgressView(Context context) {
        this(context, null);
    }

    public WebTaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setProgressWithAnim(int progress) {
        setProgress(progress);
        if (progress >= 100 && !completed) {
            completed = true;
            if (compleRunnable != null) {
                compleRunnable.run();
            }
        }
    }

    public void setCompleRunnable(Runnable compleRunnable) {
        this.compleRunnable = compleRunnable;
    }
}
