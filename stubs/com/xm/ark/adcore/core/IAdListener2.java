/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the listener of an ad worker, with the show failure and the video end.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;

public interface IAdListener2 extends IAdListener {
    void onAdShowFailed();

    void onAdShowFailed(ErrorInfo errorInfo);

    void onVideoFinish();
}
