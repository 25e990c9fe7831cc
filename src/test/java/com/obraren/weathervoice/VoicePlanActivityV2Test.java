/*
 * Serves one audio pack and two dialect packs, the first of them pay-for-use, before building the
 * voice-plan activity, then waits until the dialect list shows two rows. Rows are read as
 * TextViews by child index. The chosen plan and the unlock state are read back through static
 * VoicePlanModel calls. The tests cover the listed labels, recording a choice, and a paid pack
 * that stays locked.
 */
package com.obraren.weathervoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.viewmodel.VoicePlanModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.LocalBackend;
import backend.TestBackend;

/** The voice-plan screen (VoicePlanActivityV2, as the manifest registers it) on a served list of voice packs. */
@RunWith(RobolectricTestRunner.class)
public class VoicePlanActivityV2Test {
    private LocalBackend backend;
    private ActivityController<VoicePlanActivityV2> controller;
    private VoicePlanActivityV2 activity;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Queued before setup(), since the activity asks for the packs as it starts.
        backend.serve("{\"audioList\":[{\"outerCommodityId\":\"a1\",\"outerCommodityDesc\":\"Morning\"}],"
                + "\"dialectList\":[{\"outerCommodityId\":\"d1\",\"outerCommodityDesc\":\"Cantonese\",\"isPayForUse\":true},"
                + "{\"outerCommodityId\":\"d2\",\"outerCommodityDesc\":\"Sichuan\"}]}");
        controller = Robolectric.buildActivity(VoicePlanActivityV2.class).setup();
        activity = controller.get();
        RecyclerView dialect = activity.findViewById(R.id.rv_voice_dialect);
        TestBackend.await(() -> dialect.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    private TextView row(int list, int index) {
        // Reads a laid-out child by index from the list with the given id.
        return (TextView) ((RecyclerView) activity.findViewById(list)).getChildAt(index);
    }

    private void tap(int list, int index) {
        row(list, index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheServedPacks() {
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_voice_audio)).getChildCount());
        assertEquals("Morning", row(R.id.rv_voice_audio, 0).getText().toString());
        // The pay-for-use pack carries the suffix in its label; Sichuan, with no isPayForUse, has
        // none.
        assertEquals("Cantonese（未解锁）", row(R.id.rv_voice_dialect, 0).getText().toString());
        assertEquals("Sichuan", row(R.id.rv_voice_dialect, 1).getText().toString());
    }

    @Test
    public void confirmRecordsTheChoice() {
        tap(R.id.rv_voice_audio, 0);
        tap(R.id.rv_voice_dialect, 1);
        // Picking a dialect clears the audio pick, so only one row stays selected.
        assertFalse(row(R.id.rv_voice_audio, 0).isSelected());
        assertTrue(row(R.id.rv_voice_dialect, 1).isSelected());
        activity.findViewById(R.id.tv_voice_confirm).performClick();
        // Confirm records the chosen pack's outerCommodityId, "d2", and finishes the activity.
        assertEquals("d2", VoicePlanModel.planId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPaidPackStaysLockedWhenTheRewardAdFails() {
        tap(R.id.rv_voice_dialect, 0);
        // the reward ad stand-in has no ad: the listener's failure path ends the loading and unlocks nothing
        assertEquals(View.GONE, activity.findViewById(R.id.pb_voice_loading).getVisibility());
        assertFalse(VoicePlanModel.isUnlocked("d1"));
        assertFalse(row(R.id.rv_voice_dialect, 0).isSelected());
        assertEquals("Cantonese（未解锁）", row(R.id.rv_voice_dialect, 0).getText().toString());
        activity.findViewById(R.id.tv_voice_confirm).performClick();
        // With nothing selected, confirm leaves the plan id empty, as asserted.
        assertEquals("", VoicePlanModel.planId());
    }
}
