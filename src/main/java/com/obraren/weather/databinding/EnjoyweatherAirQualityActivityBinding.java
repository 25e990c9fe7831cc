/*
 * Holds the air-quality screen's views and returns the root: a title bar with a back icon and
 * address text, a status-bar view and the list.
 */
package com.obraren.weather.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.FakeStatusBar;

/** The views of res/layout/enjoyweather_air_quality_activity.xml (the screen finds them itself, in inflateBinding). */
public final class EnjoyweatherAirQualityActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FakeStatusBar fakeStatusBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final TextView tvAddress;

    public EnjoyweatherAirQualityActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivBack, @NonNull ConstraintLayout titleBar,
            @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.fakeStatusBar = fakeStatusBar;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
    }

    /**
     * getRoot alone exposes rootView, which is private.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
