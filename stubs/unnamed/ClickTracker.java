/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a click on an ad view, held until the page it opens reports back.
 */
package unnamed;

import android.view.View;

public class ClickTracker {
    public final View.OnClickListener listener;

    public ClickTracker(View.OnClickListener listener) {
        this.listener = listener;
    }
}
