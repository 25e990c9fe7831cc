/*
 * Holds the reward-video tip's views under a BLLinearLayout root: an icon, a description row with
 * its text, and a loading text.
 */
package com.obraren.weather.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

/** The views of res/layout/view_reward_video_ad_tip2.xml; RewardVideoAdTipView2 looks them up itself. */
public final class ViewRewardVideoAdTip2Binding implements ViewBinding {
  /**
   * Public here, so it is reachable both directly and through getRoot.
   */
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLoading;

  /**
   * tvDes and tvLoading are both TextViews, so passing them swapped still compiles but crosses
   * their texts.
   */
  public ViewRewardVideoAdTip2Binding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDes, @NonNull TextView tvDes, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llDes = llDes;
    this.tvDes = tvDes;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }
}
