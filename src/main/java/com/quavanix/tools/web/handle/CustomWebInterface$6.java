/*
 * Answers a bridge call once a FunctionInnerBuy order succeeds. It first reloads the shared
 * CommodityRepoProvider, then posts a main-thread task that fills the supplied JSON object with
 * status 200, a looked-up message and the order as Gson JSON text, and passes the result to the
 * CompletionHandler.
 */
package com.quavanix.tools.web.handle;

import com.google.gson.Gson;
import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommodityRepoProvider;
import unnamed.MainThreadExecutor;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

import wendu.dsbridge.CompletionHandler;

public class CustomWebInterface$6 implements ResultCallback<FunctionInnerBuy.OrderResult> {
    public final JSONObject response;
    public final CompletionHandler handler;

    public CustomWebInterface$6(CustomWebInterface customWebInterface, JSONObject jSONObject, CompletionHandler completionHandler) {
        this.response = jSONObject;
        this.handler = completionHandler;
    }

    @Override
    public void onSuccess(final FunctionInnerBuy.OrderResult orderResult) {
        CommodityRepoProvider repoProvider = CommodityRepoProvider.instance;
        // Clearing the callback first means load() starts with no listener set on the shared
        // instance.
        repoProvider.setCallback(null);
        repoProvider.load();
        // Building and completing the reply is posted through MainThreadExecutor rather than done
        // on the thread that delivered onSuccess.
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    response.put(StringDecoder.lookup(""), 200);
                    response.put(StringDecoder.lookup(""), StringDecoder.lookup(""));
                    response.put(StringDecoder.lookup(""), new Gson().toJson(orderResult));
                    handler.complete(response.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
