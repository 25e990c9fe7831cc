/*
 * Stand-in for the ad SDK's web view (com.cyridor.yun, the ad SDK under its other name; not in the repository):
 * a frame that holds a DSBridge web view, the page's JavaScript bridge object set on it.
 */
package com.cyridor.yun.major.adcore.web;

import android.content.Context;
import android.widget.FrameLayout;

import wendu.dsbridge.DWebView;

public class XYSdkWebView extends FrameLayout {
    private final DWebView webView;

    public XYSdkWebView(Context context) {
        super(context);
        webView = new DWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setWebInterface(Object webInterface) {
        webView.setJavascriptInterface(webInterface);
    }

    public DWebView getWebView() {
        return webView;
    }
}
