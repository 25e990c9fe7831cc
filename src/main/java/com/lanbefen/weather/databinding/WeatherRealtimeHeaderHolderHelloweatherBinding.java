/*
 * Holds view references for one variant of the realtime header, under a ConstraintLayout root.
 * There is no constructor or bind method, so each public, non-final field is assigned directly,
 * and getRoot returns the current rootView.
 */
package com.lanbefen.weather.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;

public final class WeatherRealtimeHeaderHolderHelloweatherBinding implements ViewBinding {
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
    /**
     * tvDay4 and tvRainDetails are typed MediumTextView, while the other text fields are plain
     * TextView.
     */
    @NonNull
    public MediumTextView tvDay4;
    @NonNull
    public TextView tvRainTitle;
    @NonNull
    public ImageView ivImage;
    @NonNull
    public TextView extraTextOne;
    @NonNull
    public TextView extraTextTwo;
    @NonNull
    public TextView extraTextThree;
    @NonNull
    public MediumTextView tvRainDetails;
    @NonNull
    public ImageView ivRainyDayDate;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
