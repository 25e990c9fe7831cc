/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a zero-size view that tells its listener when it leaves its parent.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.view.View;

public class ObservableRemoveView extends View {
    private RemoveCallback removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(RemoveCallback removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface RemoveCallback {
        void onRemove();
    }
}
