/*
 * Holds the views of one file-list row as final fields that the constructor sets once. getRoot
 * gives the row's root ConstraintLayout, while itemLayout is a separate ConstraintLayout inside
 * it. The checkbox, play icon and size views sit beside the name and description.
 */
package com.galbelix.base_filemanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of res/layout/file_list_item.xml (bound by FileViewHolder.getBinding). */
public final class FileListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    public final View bottomLine;
    public final ConstraintLayout itemLayout;
    public final ImageView itemCheckbox;
    public final TextView itemDesc;
    public final View itemGap;
    public final ImageView itemIcon;
    public final ImageView itemIconPlay;
    public final TextView itemName;
    public final TextView itemSize;

    /**
     * Stores each view as given, in field order, without looking any up.
     */
    public FileListItemBinding(@NonNull ConstraintLayout rootView, View bottomLine, ConstraintLayout itemLayout,
                               ImageView itemCheckbox, TextView itemDesc, View itemGap, ImageView itemIcon,
                               ImageView itemIconPlay, TextView itemName, TextView itemSize) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.itemLayout = itemLayout;
        this.itemCheckbox = itemCheckbox;
        this.itemDesc = itemDesc;
        this.itemGap = itemGap;
        this.itemIcon = itemIcon;
        this.itemIconPlay = itemIconPlay;
        this.itemName = itemName;
        this.itemSize = itemSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
