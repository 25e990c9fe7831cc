/*
 * Wraps a ChildSceneWebFragment in a layout with a fake status bar that can be shown or hidden.
 * initView creates the child and registers a lifecycle observer on it. initData then reads url and
 * state from the arguments and adds the child only when the url has the expected prefix; it needs
 * initView to have run first, or setUrl throws NullPointerException. The child's web view is
 * cached on its resume. Visibility changes and back presses are passed on to the child.
 */
package com.beldavik.template.module.fuli;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telravik.tool.base.fragment.AbstractFragment;
import com.espou.bankru.R;
import com.beldavik.template.databinding.FragmentFuliWrapperBinding;
import com.cyridor.yun.major.adcore.web.XYSdkWebFragment;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;

import unnamed.ActivityHelper2;
import unnamed.StringDecoder;
import unnamed.EventLogger;

public class SceneSdkWebFragment extends AbstractFragment<FragmentFuliWrapperBinding> {
    /**
     * Created in initView and null before that.
     */
    public ChildSceneWebFragment childFragment;
    public String url;
    /**
     * Read from the arguments, default 0; only the value 31 has an effect, in onResume.
     */
    public int state;
    public boolean firstResume = true;
    /**
     * Filled by the lifecycle observer when the child resumes; stays null until then.
     */
    public XYSdkWebView webView;

    @Override
    public FragmentFuliWrapperBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentFuliWrapperBinding.inflate(inflater);
    }

    @Override
    public void initData() {
        readArguments();
        // The child is added only for a non-empty url with the given prefix; otherwise the
        // container stays empty.
        if (!TextUtils.isEmpty(url) && url.startsWith(StringDecoder.lookup(""))) {
            childFragment.setUrl(url);
            getChildFragmentManager().beginTransaction().add(R.id.fuli_fr_container, childFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the event only on the first resume, and only for state 31
        if (this.firstResume) {
            // Cleared before the state check, so later resumes never post, even when state is not
            // 31 on the first.
            this.firstResume = false;
            if (this.state == 31) {
                EventLogger.post(StringDecoder.lookup(""), 1);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (childFragment != null) childFragment.setUserVisibleHint(isVisibleToUser);
    }

    public final void readArguments() {
        // This first read's result is discarded; state falls back to 0 when its key is missing.
        getArguments().getString(StringDecoder.lookup(""), "");
        url = getArguments().getString(StringDecoder.lookup(""));
        state = getArguments().getInt(StringDecoder.lookup(""), 0);
    }


    @Override
    public boolean onBackPressed() {
        return childFragment != null && childFragment.goBack();
    }

    @Override
    public void initView() {
        // Whether two looked-up strings are equal decides whether the fake status bar is visible
        // or gone.
        if (StringDecoder.lookup("").equals(StringDecoder.lookup(""))) {
            binding.fakeStatusBar.setVisibility(View.VISIBLE);
        } else {
            binding.fakeStatusBar.setVisibility(View.GONE);
        }
        ActivityHelper2.setup(getActivity());
        childFragment = new ChildSceneWebFragment();
        // Registered before initData adds the child, so the observer sees the child's first
        // ON_RESUME.
        observeLifecycle(childFragment);
    }


    public final void observeLifecycle(XYSdkWebFragment childFragment) {
        childFragment.getLifecycle().addObserver(new LifecycleObserver() {
            // Grabs the child's web view once it has been created
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                // Reads the field childFragment rather than the parameter; from initView both are
                // the same object. Only the first lookup that finds a view is kept.
                if (webView == null) webView = (XYSdkWebView) SceneSdkWebFragment.this.childFragment.findViewById(R.id.sign_fuli_webview);
            }
        });
    }

}
