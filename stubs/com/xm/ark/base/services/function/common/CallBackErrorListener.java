/* Stand-in for the ad SDK's commerce callback (com.xm.ark, not served): a commerce call that failed. */
package com.xm.ark.base.services.function.common;

public interface CallBackErrorListener {
    void onError(CommonResp commonResp);
}
