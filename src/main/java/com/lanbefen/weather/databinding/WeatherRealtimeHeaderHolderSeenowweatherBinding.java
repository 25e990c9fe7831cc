/*
 * Holds the realtime header views for this variant under a ConstraintLayout root. It mixes text
 * fields, image fields and a FloatAdView2. All fields are public and non-final, and no constructor
 * or bind method sets them, so the creator fills each one.
 */
package com.lanbefen.weather.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.view.FloatAdView2;

public final class WeatherRealtimeHeaderHolderSeenowweatherBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public TextView extraTextFour;
    @NonNull
    public TextView tvRainTitle;
    @NonNull
    public TextView tvDay2;
    @NonNull
    public TextView tvDay3;
    @NonNull
    public TextView tvDay4;
    /**
     * ivDay1 is an ImageView here, where the sibling header bindings use a TextView named tvDay1.
     */
    @NonNull
    public ImageView ivDay1;
    @NonNull
    public TextView extraTextOne;
    @NonNull
    public TextView extraTextTwo;
    @NonNull
    public TextView extraTextThree;
    @NonNull
    public TextView tvRainDetails;
    @NonNull
    public ImageView ivIcon;
    @NonNull
    public FloatAdView2 adView;
    @NonNull
    public ImageView ivRainyDayDate;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
