/*
 * Wraps the empty-state layout's LinearLayout root, its only bound view. getRoot returns that
 * root, and FileListActivityBinding holds this binding as layoutEmpty.
 */
package com.galbelix.base_filemanager.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of res/layout/file_list_layout_empty.xml. */
public final class FileListLayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public FileListLayoutEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
