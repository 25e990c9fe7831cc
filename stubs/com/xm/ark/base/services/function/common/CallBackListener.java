/* Stand-in for the ad SDK's commerce callback (com.xm.ark, not served): the answer of a commerce call. */
package com.xm.ark.base.services.function.common;

public interface CallBackListener<T> {
    void onSuccess(T data);
}
