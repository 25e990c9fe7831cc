/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): moves the web task's progress bar with the start animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import com.xm.ark.adcore.ad.view.WebTaskView;

public class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final WebTaskView view;

    public ProgressAnimListener(WebTaskView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        WebTaskView.getProgressView(view).setProgressWithAnim(Math.round((Float) animation.getAnimatedValue()));
    }
}
