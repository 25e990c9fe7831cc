/*
 * Drives the software-picking grid: it lays the RecyclerView out so its tiles exist as view
 * holders, taps tiles to toggle their selection, then taps confirm and expects the screen to
 * finish. Selection lives in the activity's items list, and the tick mark on each tile follows it
 * after a re-layout.
 */
package com.obraren.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomSoftwareActivityTest {

    @Test
    public void tilesAreChosenAndConfirmEndsTheGridForANonMember() {
        CustomSoftwareActivity screen = Robolectric.buildActivity(CustomSoftwareActivity.class).setup().get();
        RecyclerView grid = screen.binding.recyclerView;
        // With no item animator, a changed tile is rebound in place at once instead of through an
        // animation that would keep the old holder on screen.
        grid.setItemAnimator(null);
        // Without a measure and layout pass, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // The grid holds nine tiles, and the first one starts out selected.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertTrue(screen.items.get(0).getSelected());

        // a tap chooses the tile and shows its mark; a second tap takes it back
        View tile = grid.findViewHolderForAdapterPosition(2).itemView;
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second layout pass rebinds the changed tile, so the tick is read from its new state.
        grid.layout(0, 0, 1080, 1920);
        assertTrue(screen.items.get(2).getSelected());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.iv_selected).getVisibility());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tile 0 began selected, so this tap clears it.
        assertFalse(screen.items.get(0).getSelected());

        // a non-member's confirm asks for the ad (the stand-in has none) and ends the grid
        screen.binding.tvConfirm.performClick();
        // Running the main looper's pending tasks lets the confirm's posted callbacks end the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
