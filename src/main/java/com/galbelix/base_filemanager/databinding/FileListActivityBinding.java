/*
 * Holds the file-list screen's views as final fields that the constructor sets once, so each
 * instance stays tied to one inflated layout. getRoot returns the ConstraintLayout root.
 * layoutEmpty is itself a binding, for the empty-state layout, and not a view.
 */
package com.galbelix.base_filemanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ship.point.wall.common.view.LoadingView;

/** The views of res/layout/file_list_activity.xml (bound by FileListActivity.inflateBinding). */
public final class FileListActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    public final View fakeStatusBar;
    public final View indicator;
    public final ImageView ivBack;
    public final FileListLayoutEmptyBinding layoutEmpty;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final LinearLayout rlBg;
    public final LinearLayout rootTitleBar;
    public final TextView title;
    public final TextView tvClean;
    public final TextView tvSelect;
    public final View view;

    /**
     * Stores the arguments as given, in field order, without looking up any view. Only rootView is
     * marked NonNull.
     */
    public FileListActivityBinding(@NonNull ConstraintLayout rootView, View fakeStatusBar, View indicator, ImageView ivBack,
                                   FileListLayoutEmptyBinding layoutEmpty, LoadingView loadingView, RecyclerView recyclerView,
                                   LinearLayout rlBg, LinearLayout rootTitleBar, TextView title, TextView tvClean,
                                   TextView tvSelect, View view) {
        this.rootView = rootView;
        this.fakeStatusBar = fakeStatusBar;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.layoutEmpty = layoutEmpty;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.rlBg = rlBg;
        this.rootTitleBar = rootTitleBar;
        this.title = title;
        this.tvClean = tvClean;
        this.tvSelect = tvSelect;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root as is.
        return rootView;
    }
}
