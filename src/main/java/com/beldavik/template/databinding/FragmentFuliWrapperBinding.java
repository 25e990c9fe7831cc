/*
 * Creates and holds view references for a LinearLayout-rooted layout: inflate builds the view tree
 * from R.layout.vxhx and hands it to bind, which looks up two required child views by id and
 * builds the binding. The binding keeps the root and the FakeStatusBar as final fields, and a
 * missing child makes bind throw an exception naming the absent id.
 */
package com.beldavik.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.espou.bankru.R;
import com.obraren.tools.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class FragmentFuliWrapperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  public FragmentFuliWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull LinearLayout fuliRootWrapper,
      @NonNull FrameLayout fuliFrContainer) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the inflated root itself for bind, and adding it afterwards
    // keeps that; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.vxhx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves the failed id; e.g. if
    // fake_status_bar is found but fuli_fr_container is not, id holds R.id.fuli_fr_container.
    missingId: {
      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }
      // The root serves as the wrapper view; this cast throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout fuliRootWrapper = (LinearLayout) rootView;

      id = R.id.fuli_fr_container;
      FrameLayout fuliFrContainer = rootView.findViewById(id);
      if (fuliFrContainer == null) {
        break missingId;
      }

      return new FragmentFuliWrapperBinding((LinearLayout) rootView, fakeStatusBar,
          fuliRootWrapper, fuliFrContainer);
    }
    // The failing id becomes its full resource name, appended to the StringDecoder.lookup text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.lookup("").concat(missingId));
  }
}
