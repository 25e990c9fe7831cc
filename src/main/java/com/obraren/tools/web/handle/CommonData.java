package com.obraren.tools.web.handle;

import androidx.annotation.Keep;

/** A bridge answer to a web page: code (200 done, 0 failed), data and message. */
@Keep
public class CommonData<T> {
    private int code;
    private T data;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
