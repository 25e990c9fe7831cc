/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the listener of an ad worker.
 */
package com.xm.ark.adcore.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    default void onAdShowFailed() {
    }

    default void onVideoFinish() {
    }
}
