/*
 * Stand-in for the ad SDK's listener base class (not in the first commit; there is no ad service here): an
 * IAdListener whose callbacks do nothing unless a page overrides them. Every load ends in onAdFailed("no ad").
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener;

public abstract class AdEventListener implements IAdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onVideoFinish() {
    }

    public void onAdShowFailed(com.xm.ark.adcore.core.bean.ErrorInfo errorInfo) {
    }
}
