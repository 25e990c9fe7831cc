/* Stand-in for the ad SDK's commerce reply (com.xm.ark, not served): the message of a failed call. */
package com.xm.ark.base.services.function.common;

public class CommonResp {
    private final String message;

    public CommonResp(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
