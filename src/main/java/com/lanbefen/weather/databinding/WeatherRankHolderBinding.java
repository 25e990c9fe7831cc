/*
 * Binds the rank holder layout, whose root is a BLLinearLayout with three rank images and a title.
 * bind first casts the root, then looks up the images and title in a fixed order. It throws a
 * NullPointerException naming the first missing one, or returns a binding that keeps the root and
 * the three images. The title and the root passed as llRainLayout are required by the constructor
 * but are not kept in any field.
 */
package com.lanbefen.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.obraren.tools.view.textview.RegularTextView;
import com.lanbefen.weather.R;

import unnamed.StringDecoder;

public final class WeatherRankHolderBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout rootView;
    @NonNull
    public final ImageView ivRankAir;
    @NonNull
    public final ImageView ivRankHigh;
    @NonNull
    public final ImageView ivRankLow;

    /**
     * llRainLayout and tvTitle are accepted but not assigned. Only rootView and the three image
     * views are reachable afterwards.
     */
    public WeatherRankHolderBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout llRainLayout, @NonNull ImageView ivRankAir, @NonNull ImageView ivRankHigh, @NonNull ImageView ivRankLow, @NonNull RegularTextView tvTitle) {
        this.rootView = rootView;
        this.ivRankAir = ivRankAir;
        this.ivRankHigh = ivRankHigh;
        this.ivRankLow = ivRankLow;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WeatherRankHolderBinding bind(@NonNull View rootView) {
        int missingId;
        // This cast runs before any lookup, so a root that is not a BLLinearLayout fails with
        // ClassCastException before any check for missing children.
        BLLinearLayout root = ((BLLinearLayout)rootView);
        ImageView ivRankAir = rootView.findViewById(R.id.iv_rank_air);
        if (ivRankAir != null) {
            ImageView ivRankHigh = rootView.findViewById(R.id.iv_rank_high);
            if (ivRankHigh != null) {
                ImageView ivRankLow = rootView.findViewById(R.id.iv_rank_low);
                if (ivRankLow != null) {
                    // tv_title must exist for bind to succeed, even though the binding keeps no
                    // reference to it.
                    RegularTextView tvTitle = rootView.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        // The root goes in twice, once as rootView and once, already cast, as
                        // llRainLayout.
                        return new WeatherRankHolderBinding(((BLLinearLayout)rootView), root, ivRankAir, ivRankHigh, ivRankLow, tvTitle);
                    }

                    missingId = R.id.tv_title;
                } else {
                    missingId = R.id.iv_rank_low;
                }
            } else {
                missingId = R.id.iv_rank_high;
            }
        } else {
            missingId = R.id.iv_rank_air;
        }

        // Resolves the failing ID to its full name for the exception message. An ID unknown to
        // these resources raises Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw (new NullPointerException(StringDecoder.lookup("").concat(resourceName)));
    }
}
