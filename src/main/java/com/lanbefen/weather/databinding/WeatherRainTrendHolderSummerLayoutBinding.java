/*
 * Groups view references for the summer rain-trend layout under a ConstraintLayout root. There is
 * no constructor or bind method, and the fields are public and non-final, so whoever creates an
 * instance assigns each view directly. getRoot returns whatever rootView holds at the time of the
 * call.
 */
package com.lanbefen.weather.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WeatherRainTrendHolderSummerLayoutBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public FrameLayout flLayout;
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
    public TextView tvRainTitle;
    /**
     * extraTextOne and extraTextTwo have no counterpart in the other rain-trend bindings.
     */
    @NonNull
    public TextView extraTextOne;
    @NonNull
    public TextView extraTextTwo;
    @NonNull
    public TextView tvRainDetails;
    @NonNull
    public ImageView ivRainyDayDate;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
