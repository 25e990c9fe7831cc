/*
 * Builds a binding whose only view is the FrameLayout root: inflate creates the view tree from
 * R.layout.vxfe and passes it to bind, which rejects a null view and otherwise casts and wraps it.
 * No child views are looked up.
 */
package com.beldavik.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.espou.bankru.R;

import unnamed.StringDecoder;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentMineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vxfe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the StringDecoder.lookup text,
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.lookup(""));
    }

    // Throws ClassCastException if the root is any view other than a FrameLayout.
    return new FragmentMineBinding((FrameLayout) rootView);
  }
}
