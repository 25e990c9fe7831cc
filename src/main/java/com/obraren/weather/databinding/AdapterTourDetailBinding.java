/*
 * Finds the six child views of a tour-detail item by id under a given root. bind is the only way
 * in, and it does no inflating.
 */
package com.obraren.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;
import com.obraren.weather.view.LockScrollRecyclerView;

/** The view binding of adapter_tour_detail (its recycler view is the app's LockScrollRecyclerView). */
public final class AdapterTourDetailBinding implements ViewBinding {
    private final View rootView;
    /**
     * layout and clickLayout are kept as plain View, so only View methods are reachable without a
     * cast.
     */
    public final View layout;
    public final LockScrollRecyclerView recyclerView;
    public final ImageView pictureView;
    public final TextView cityName;
    public final TextView provName;
    public final View clickLayout;

    /**
     * findViewById gives null for an id absent under the root, leaving that field null; a view of
     * another class throws ClassCastException at assignment.
     */
    private AdapterTourDetailBinding(View rootView) {
        this.rootView = rootView;
        this.layout = rootView.findViewById(R.id.layout);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.pictureView = rootView.findViewById(R.id.picture_view);
        this.cityName = rootView.findViewById(R.id.city_name);
        this.provName = rootView.findViewById(R.id.prov_name);
        this.clickLayout = rootView.findViewById(R.id.click_layout);
    }

    public static AdapterTourDetailBinding bind(View rootView) {
        return new AdapterTourDetailBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
