/*
 * Extends the SDK web fragment so that its web view gets a custom web interface. Each event from
 * EventLogger sends the stored city info to the page as JSON through a JS bridge call. The
 * subscription is made in initWebView, after the base setup has run.
 */
package com.beldavik.template.module.fuli;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.espou.bankru.R;
import com.obraren.tools.bean.H5CityInfo;
import com.obraren.tools.web.handle.CustomWebInterface;
import com.cyridor.yun.major.adcore.web.XYSdkWebFragment;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;

import unnamed.PrefsStore;
import unnamed.JsBridge;
import unnamed.StringDecoder;
import unnamed.EventLogger;

import wendu.dsbridge.DWebView;

public class ChildSceneWebFragment extends XYSdkWebFragment {

    @Override
    public void initWebView() {
        // Base setup runs first, so the web view is configured only after that setup is done.
        super.initWebView();
        XYSdkWebView webView = (XYSdkWebView) findViewById(R.id.sign_fuli_webview);
        // Without the view there is nothing to configure, so no event subscription is made either.
        if (webView == null) return;
        webView.setWebInterface(new CustomWebInterface());
        // On each event, hands the saved city info (or an empty one) to the page
        EventLogger.subscribe(StringDecoder.lookup(""), this, str -> {
            String citFull = PrefsStore.getString(StringDecoder.lookup(""), "");
            // An empty stored value falls back to a default H5CityInfo serialized with fastjson,
            // so the page gets a JSON string in both cases.
            if (TextUtils.isEmpty(citFull)) {
                citFull = JSON.toJSONString(new H5CityInfo());
            }
            // The cast expects the inner view to be a DWebView; any other type throws
            // ClassCastException here.
            JsBridge.callJs((DWebView) webView.getWebView(), JsBridge.buildJsCall(StringDecoder.lookup(""), StringDecoder.lookup(""), citFull));
        });
    }
}
