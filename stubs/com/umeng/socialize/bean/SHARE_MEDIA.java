/* Stand-in for Umeng Share (not on Maven Central): the share platforms, each with its app's package. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm");

    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
