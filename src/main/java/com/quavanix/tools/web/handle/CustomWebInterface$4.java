/*
 * Replies to a dsbridge call when a toast message arrives. On the main thread it writes status 0,
 * a looked-up message and a third key into the given JSON object, completes the handler with its
 * text, then shows the message as a short toast.
 */
package com.quavanix.tools.web.handle;

import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MainThreadExecutor;
import unnamed.StringDecoder;
import unnamed.ToastCallback;
import unnamed.ToastMessage;

import wendu.dsbridge.CompletionHandler;

public class CustomWebInterface$4 implements ToastCallback {
    public final JSONObject response;
    public final CompletionHandler handler;

    public CustomWebInterface$4(CustomWebInterface customWebInterface, JSONObject jSONObject, CompletionHandler completionHandler) {
        this.response = jSONObject;
        this.handler = completionHandler;
    }

    @Override
    public void onMessage(final ToastMessage toastMessage) {
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    response.put(StringDecoder.lookup(""), 0);
                    response.put(StringDecoder.lookup(""), StringDecoder.lookup(""));
                    // With org.json, putting null removes this key rather than storing a JSON
                    // null.
                    response.put(StringDecoder.lookup(""), null);
                    handler.complete(response.toString());
                    // This runs only if every put succeeds, so a JSONException skips the toast as
                    // well as the reply.
                    ToastUtils.showShort(toastMessage.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
