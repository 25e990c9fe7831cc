/*
 * Pads every item equally on all four sides, whatever its position.
 */
package com.obraren.weather.citymanager.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Keeps the given space (px) around each item of a list. */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // Neighbours add up: with space 8, two items sit 16 px apart, but the list's edges get
        // only 8.
        outRect.set(space, space, space, space);
    }
}
