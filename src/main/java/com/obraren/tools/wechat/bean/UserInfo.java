/*
 * A plain holder of the signed-in user's id, avatar address, nickname and token. Each field has a
 * getter and a setter, and none of them checks its value.
 */
package com.obraren.tools.wechat.bean;

import androidx.annotation.Keep;

/** The WeChat user that the app is signed in as (saved as JSON by UserInfoHolder). */
@Keep
public class UserInfo {
    /**
     * The id is a long that reads 0 until it is set; the string fields start null.
     */
    private long userId;
    private String iconUrl;
    private String wxNickname;
    private String token;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
