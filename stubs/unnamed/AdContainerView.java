package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for the in-house ad SDK's ad view of one ad position (no ad service here: it stays empty). */
public class AdContainerView extends FrameLayout {
    public AdContainerView(Context context, ViewGroup parent, String adPosition) {
        super(context);
    }
}
