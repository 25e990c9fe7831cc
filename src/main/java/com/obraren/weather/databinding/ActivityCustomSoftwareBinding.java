/*
 * Holds the five views of the custom-software screen: its root layout, the status-bar view, the
 * list, the confirm text and the title. It returns the root as the binding's view.
 */
package com.obraren.weather.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.obraren.tools.view.CustomFontTextView;
import com.obraren.tools.view.FakeStatusBar;

/** The views of res/layout/activity_custom_software.xml; CustomSoftwareActivity looks them up itself. */
public final class ActivityCustomSoftwareBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Only stores what it is given and looks up or checks nothing, so the caller must pass views
   * from the same inflated layout.
   */
  public ActivityCustomSoftwareBinding(@NonNull BLConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull RecyclerView recyclerView,
      @NonNull BLTextView tvConfirm, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrowed to the layout's own root type, so callers need no cast.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }
}
