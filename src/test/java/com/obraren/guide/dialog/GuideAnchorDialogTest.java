/*
 * Runs the announcer-picking dialog against a served list of two announcers: a1, which is
 * pay-for-use, and a2, which is free. Each dialog loads the list asynchronously, so the test waits
 * for two rows before tapping. Tapping the paid one goes through a reward ad; when no ad comes,
 * the dialog closes and neither unlocks a1 nor sets a plan. Tapping the free one makes it the plan
 * and closes the dialog. VoicePlanModel's static state carries over between the two dialogs.
 */
package com.obraren.guide.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.viewmodel.VoicePlanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;
import backend.TestBackend;

/** The guide's announcer dialog on the served announcers: a paid one waits on a reward ad, which the stand-in has not. */
@RunWith(RobolectricTestRunner.class)
public class GuideAnchorDialogTest {

    /**
     * A measure spec of 0 is UNSPECIFIED, so the list measures freely. The fixed layout then binds
     * the rows, the tap runs, and the idle runs any work the click posted.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsServedAnchorsAndAPaidOneEndsOnNoAd() throws Exception {
        LocalBackend backend = TestBackend.start();
        try {
            // Only a1 sets isPayForUse; a2 leaves it out, which puts it on the free path.
            backend.serve("{\"dialectList\":["
                    + "{\"outerCommodityId\":\"a1\",\"isPayForUse\":true},"
                    + "{\"outerCommodityId\":\"a2\"}]}");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            GuideAnchorDialog paid = new GuideAnchorDialog(activity);
            paid.show();
            RecyclerView list = paid.findViewById(R.id.rv_anchor);
            // The adapter count reaches 2 only after the served list has been parsed and bound.
            TestBackend.await(() -> list.getAdapter().getItemCount() == 2);

            // the reward ad fails ("no ad"): the announcer stays locked, the dialog closes
            tap(list, 0);
            assertFalse(paid.isShowing());
            assertFalse(VoicePlanModel.isUnlocked("a1"));
            // The plan id is still empty, so the paid tap changed no plan.
            assertEquals("", VoicePlanModel.planId());

            // a free announcer becomes the plan
            GuideAnchorDialog free = new GuideAnchorDialog(activity);
            free.show();
            RecyclerView freeList = free.findViewById(R.id.rv_anchor);
            TestBackend.await(() -> freeList.getAdapter().getItemCount() == 2);
            tap(freeList, 1);
            assertEquals("a2", VoicePlanModel.planId());
            assertFalse(free.isShowing());
        } finally {
            backend.stop();
        }
    }
}
