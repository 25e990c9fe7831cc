/*
 * Groups the views of the travel-search screen: back and search icons, the search field, the
 * default, searching, empty and search layouts, and the lists of hot searches, results, the empty
 * state and side cities. Each view is handed in already found; the binding only holds it and
 * returns the root.
 */
package com.obraren.weather.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.obraren.tools.view.FakeStatusBar;

/** The view binding of activity_search_travel (SearchActivity looks the views up and builds it itself). */
public final class ActivitySearchTravelBinding implements ViewBinding {
    /**
     * Private, unlike the rest; reach it through getRoot.
     */
    private final ConstraintLayout rootView;
    public final FakeStatusBar fakeStatusBar;
    public final ImageView ivBack;
    public final ImageView ivSearchClose;
    public final ImageView ivSearchIcon;
    public final ConstraintLayout layoutDefault;
    /**
     * Typed as the background library's layout, while the other section layouts are plain
     * ConstraintLayouts.
     */
    public final BLConstraintLayout layoutSearch;
    public final ConstraintLayout layoutSearchEmpty;
    public final ConstraintLayout layoutSearchIng;
    public final RelativeLayout rlSearch;
    public final RecyclerView rvHotSearch;
    public final RecyclerView rvSearch;
    public final RecyclerView rvSearchEmpty;
    public final RecyclerView rvSideCity;
    public final EditText searchTravel;
    public final TextView tvHot;
    public final TextView tvSearch;
    public final TextView tvSideCity;

    /**
     * Arguments are matched by position only. Four are RecyclerViews, three are TextViews and four
     * are ConstraintLayouts, so swapping two of a kind still compiles yet binds the wrong view,
     * for example rvSearch and rvSearchEmpty.
     */
    public ActivitySearchTravelBinding(ConstraintLayout rootView, FakeStatusBar fakeStatusBar, ImageView ivBack,
            ImageView ivSearchClose, ImageView ivSearchIcon, ConstraintLayout layoutDefault,
            BLConstraintLayout layoutSearch, ConstraintLayout layoutSearchEmpty, ConstraintLayout layoutSearchIng,
            RelativeLayout rlSearch, RecyclerView rvHotSearch, RecyclerView rvSearch, RecyclerView rvSearchEmpty,
            RecyclerView rvSideCity, EditText searchTravel, TextView tvHot, TextView tvSearch, TextView tvSideCity) {
        this.rootView = rootView;
        this.fakeStatusBar = fakeStatusBar;
        this.ivBack = ivBack;
        this.ivSearchClose = ivSearchClose;
        this.ivSearchIcon = ivSearchIcon;
        this.layoutDefault = layoutDefault;
        this.layoutSearch = layoutSearch;
        this.layoutSearchEmpty = layoutSearchEmpty;
        this.layoutSearchIng = layoutSearchIng;
        this.rlSearch = rlSearch;
        this.rvHotSearch = rvHotSearch;
        this.rvSearch = rvSearch;
        this.rvSearchEmpty = rvSearchEmpty;
        this.rvSideCity = rvSideCity;
        this.searchTravel = searchTravel;
        this.tvHot = tvHot;
        this.tvSearch = tvSearch;
        this.tvSideCity = tvSideCity;
    }

    /**
     * The ViewBinding root, typed narrower than View so no cast is needed.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
