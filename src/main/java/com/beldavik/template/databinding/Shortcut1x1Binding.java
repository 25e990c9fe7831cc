/*
 * Holds a RelativeLayout as a ViewBinding root; getRoot returns rootView, which this class never
 * assigns.
 */
package com.beldavik.template.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Shortcut1x1Binding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
