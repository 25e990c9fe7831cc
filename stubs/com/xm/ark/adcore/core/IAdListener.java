package com.xm.ark.adcore.core;

/**
 * Stand-in for the ad SDK (com.xm.ark), which can't be had here: the callbacks an ad worker reports to.
 * The stand-in worker never has an ad, so it only ever calls {@link #onAdFailed(String)}.
 */
public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onVideoFinish();
}
