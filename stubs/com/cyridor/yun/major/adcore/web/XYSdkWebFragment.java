/*
 * Stand-in for the ad SDK's web page fragment (com.cyridor.yun, the ad SDK under its other name; not in the
 * repository): a fragment that shows the URL it is given in an XYSdkWebView (id sign_fuli_webview), loading it
 * once the view is made. Back goes back in the web view while it has pages to go back to.
 */
package com.cyridor.yun.major.adcore.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.espou.bankru.R;

public class XYSdkWebFragment extends Fragment {
    private String url;

    public static XYSdkWebFragment newInstance() {
        return new XYSdkWebFragment();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        XYSdkWebView webView = new XYSdkWebView(inflater.getContext());
        webView.setId(R.id.sign_fuli_webview);
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }

    /** Sets the web view up and loads the page. */
    public void initWebView() {
        XYSdkWebView webView = (XYSdkWebView) findViewById(R.id.sign_fuli_webview);
        webView.getWebView().setWebViewClient(new WebViewClient());
        if (url != null && !url.isEmpty()) {
            webView.getWebView().loadUrl(url);
        }
    }

    public View findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    /** Goes one page back in the web view; false when there is no page to go back to. */
    public boolean goBack() {
        XYSdkWebView webView = (XYSdkWebView) findViewById(R.id.sign_fuli_webview);
        if (webView == null || !webView.getWebView().canGoBack()) return false;
        webView.getWebView().goBack();
        return true;
    }
}
