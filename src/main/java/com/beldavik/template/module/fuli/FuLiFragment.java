/*
 * Hosts an SDK web fragment in a wrapper layout and creates it lazily with a URL read from the
 * fragment arguments. initView triggers the first load. Becoming visible also loads the child when
 * needLoad is set, and every visibility change is passed on to the child. Back presses go to the
 * child's web history.
 */
package com.beldavik.template.module.fuli;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telravik.tool.base.fragment.AbstractFragment;
import com.espou.bankru.R;
import com.beldavik.template.databinding.FragmentFuliWrapperBinding;
import com.cyridor.yun.major.adcore.web.XYSdkWebFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.StringDecoder;

public class FuLiFragment extends AbstractFragment<FragmentFuliWrapperBinding> {
    /**
     * Null until loadChildFragment runs; each method here that uses it checks for null first.
     */
    public XYSdkWebFragment childFragment;
    /**
     * Starts false and is only read in this class; when true, becoming visible calls
     * loadChildFragment.
     */
    public boolean needLoad = false;
    public String url;

    @Override
    public FragmentFuliWrapperBinding createBinding(@NonNull @NotNull LayoutInflater inflater, ViewGroup container) {
        return FragmentFuliWrapperBinding.inflate(inflater);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && needLoad) {
            loadChildFragment();
        }
        // Passes the parent's visibility on to the child, once the child exists.
        if (childFragment != null) childFragment.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when there is no child or its web view cannot go back, so the back press
        // is left to the caller.
        return childFragment != null && childFragment.goBack();
    }

    public void loadChildFragment() {
        // Guard makes repeated calls, from initView and from visibility changes, create and add
        // the child only once.
        if (this.childFragment == null) {
            childFragment = XYSdkWebFragment.newInstance();
            // Arguments are read just before setUrl so the child gets them; without arguments url
            // stays null.
            readArguments();
            childFragment.setUrl(url);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fuli_fr_container, childFragment, StringDecoder.lookup(""))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initView() {
        loadChildFragment();
    }

    public final void readArguments() {
        if (getArguments() != null) {
            // The result of this first read is discarded; only the url read below is kept.
            getArguments().getString(StringDecoder.lookup(""), "");
            url = getArguments().getString(StringDecoder.lookup(""));
        }
    }
}
