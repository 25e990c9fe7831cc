package com.quavanix.tools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The base of the app's tab pages: inflates {@link #getLayoutId()} into {@link #rootView}, then runs
 * {@link #initView()} and {@link #initData()}; the first time the page is shown it runs {@link #lazyFetchData()},
 * and each time it is shown {@link #onVisible()}.
 */
public abstract class LayoutBaseFragment extends Fragment {
    public View rootView;
    /** Whether the page still waits for its first showing (lazyFetchData). */
    public boolean pendingLoad = true;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingLoad) {
            pendingLoad = false;
            lazyFetchData();
        }
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void lazyFetchData() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }
}
