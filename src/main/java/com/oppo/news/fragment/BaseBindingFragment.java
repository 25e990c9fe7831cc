/*
 * Gives fragments a typed ViewBinding, created by the subclass's inflateBinding in onCreateView.
 * The binding's root becomes the fragment's view.
 */
package com.oppo.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends AbstractFragment {

    /**
     * Null until onCreateView runs, so subclasses may use it only after the view is created.
     */
    public VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    public abstract VB inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container);

}
