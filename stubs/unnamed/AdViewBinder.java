/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): an ad's data as its view binds it: picture, label and click.
 */
package unnamed;

import android.view.View;

public interface AdViewBinder {
    String getImage();

    String getLabel();

    void bindClickListener(View adView);
}
