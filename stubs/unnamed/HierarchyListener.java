/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): tells its callback when the watched child leaves the group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    private final ObservableRemoveView.RemoveCallback callback;
    private final View view;

    public HierarchyListener(ObservableRemoveView.RemoveCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (child == view && callback != null) {
            callback.onRemove();
        }
    }
}
