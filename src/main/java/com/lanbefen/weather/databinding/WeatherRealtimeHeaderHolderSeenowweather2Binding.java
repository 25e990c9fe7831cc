/*
 * Holds the realtime header views for this variant with a ConstraintLayout root. It includes a
 * FloatAdView2 alongside the day and detail text views, and every field is public and assigned
 * directly by the creator.
 */
package com.lanbefen.weather.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.view.FloatAdView2;

public final class WeatherRealtimeHeaderHolderSeenowweather2Binding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public TextView textView32;
    @NonNull
    public TextView tvDay1;
    @NonNull
    public TextView tvDay2;
    @NonNull
    public TextView tvDay3;
    @NonNull
    public TextView tvDay4;
    @NonNull
    public TextView tvRainDetails;
    /**
     * Typed as the concrete FloatAdView2, so assigning any other view type is a compile error.
     */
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
