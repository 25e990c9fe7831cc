/*
 * Holds the realtime header views for this variant, whose root is a ConstraintLayout. It
 * references a RecyclerView, a Lottie animation view and several text views, all public fields
 * that the creator assigns directly.
 */
package com.lanbefen.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.tools.view.textview.MediumTextView;

public final class WeatherRealtimeHeaderHolderSnowweatherBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public TextView textView32;
    @NonNull
    public TextView tvDay1;
    @NonNull
    public MediumTextView tvDay2;
    @NonNull
    public TextView tvDay3;
    @NonNull
    public TextView tvDay4;
    @NonNull
    public RecyclerView recyclerView;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public View rainDetailsView;
    @NonNull
    public LottieAnimationView lottieView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
