package com.telravik.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * The base of the app's pages: the page makes its view binding, then sets up its views and its data. Back is
 * offered to the page first (onBackPressed answers whether the page used it).
 */
public abstract class AbstractFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public abstract VB createBinding(@NonNull LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }
}
