/*
 * Builds the scenic-spot adapter outside any layout file. A TourWeatherAct hosts a bare
 * RecyclerView, the adapter takes an activity-result launcher registered on that host, and its
 * items come from parsed JSON holding one spot with two forecast days. Membership is read from the
 * static CommodityRepoProvider.membership. Setup and teardown both replace it with a fresh
 * MemberBean, so one test's member status cannot reach another. The tests check the lock overlay,
 * the unlock offer dialog, the swipe that opens that dialog, and what a member sees.
 */
package com.obraren.weather.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obraren.tools.bean.ScenicSpotIndexBean;
import com.obraren.weather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CommodityRepoProvider;
import unnamed.MemberBean;

/** The scenic-spot list (TourDetailAdapter) behind its member lock. */
@RunWith(RobolectricTestRunner.class)
public class TourDetailAdapterTest {
    /**
     * One spot with two days; min and max are given as strings.
     */
    private static final String SPOTS = "{\"list\":[{\"cityCode\":\"101010100\",\"cityName\":\"Forbidden City\","
            + "\"provName\":\"Beijing\",\"weatherDataResponses\":[{\"dateString\":\"12-16\",\"dayWeatherCustomDesc\":\"Sunny\","
            + "\"temperature\":{\"min\":\"-5\",\"max\":\"3\"}},{\"dateString\":\"12-17\",\"dayWeatherCustomDesc\":\"Cloudy\","
            + "\"temperature\":{\"min\":\"-6\",\"max\":\"2\"}}]}]}";

    private TourWeatherAct host;
    private TourDetailAdapter adapter;
    private RecyclerView list;

    @Before
    public void showOneSpot() {
        // Reset before the host and adapter exist, so the first bind sees a non-member.
        CommodityRepoProvider.membership = new MemberBean();
        host = Robolectric.buildActivity(TourWeatherAct.class).setup().get();
        // Registered under the key "tour" with a callback that ignores results; the adapter needs
        // a launcher to be built.
        ActivityResultLauncher<Intent> launcher = host.getActivityResultRegistry()
                .register("tour", new ActivityResultContracts.StartActivityForResult(), result -> { });
        adapter = new TourDetailAdapter(launcher);
        // Items go straight into the adapter's list before setAdapter, so no notify call is needed
        // for the first layout.
        adapter.getItems().addAll(JSON.parseObject(SPOTS, ScenicSpotIndexBean.class).getList());
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // With no item animator, a changed item is rebound without an animation running when the
        // holder is looked up.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        host.setContentView(list);
        layout();
    }

    @After
    public void noMember() {
        CommodityRepoProvider.membership = new MemberBean();
    }

    /**
     * Lays out again first, so the returned holder reflects the latest bind.
     */
    private TourDetailAdapter.viewHolder holder() {
        layout();
        return (TourDetailAdapter.viewHolder) list.findViewHolderForAdapterPosition(0);
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Idling runs whatever the bind posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNonMemberSeesTheLockAndItsOfferUnlocksOnlyForAMember() {
        TourDetailAdapter.viewHolder holder = holder();
        assertEquals("Forbidden City", holder.getBinding().cityName.getText().toString());
        assertEquals(View.VISIBLE, holder.getBinding().layout.getVisibility());
        // While locked, the days list cannot scroll sideways.
        assertFalse(holder.getBinding().recyclerView.getLayoutManager().canScrollHorizontally());

        holder.getBinding().layout.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // As a non-member, unlock leaves the same dialog open and the item's singleLock flag
        // false.
        offer.findViewById(R.id.tv_unlock).performClick();
        assertTrue(offer.isShowing());
        assertFalse(adapter.getItems().get(0).isSingleLock());

        // once a member, the offer's unlock opens this spot
        CommodityRepoProvider.membership.setMember(true);
        offer.findViewById(R.id.tv_unlock).performClick();
        assertFalse(offer.isShowing());
        assertTrue(adapter.getItems().get(0).isSingleLock());
        assertEquals(View.GONE, holder().getBinding().layout.getVisibility());
    }

    @Test
    public void onlyASwipeToTheLeftOverTheLockOpensTheOffer() {
        // An inner-class listener bound to this adapter, the host and position 0.
        TourDetailAdapter.GestureListener gestures = adapter.new GestureListener(host, 0);
        long now = SystemClock.uptimeMillis();
        MotionEvent start = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500f, 100f, 0);
        // A rightward fling from x 500 to 600 with positive velocity is not consumed and shows no
        // dialog.
        assertFalse(gestures.onFling(start, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 600f, 100f, 0), 2000f, 0f));
        assertNull(ShadowDialog.getLatestDialog());
        // A leftward fling from 500 to 400 with velocity −2000 is consumed and shows the offer.
        assertTrue(gestures.onFling(start, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 400f, 100f, 0), -2000f, 0f));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMemberSeesTheSpotsDaysAndATapOpensItsWeatherPage() {
        CommodityRepoProvider.membership.setMember(true);
        // Forces a rebind of position 0 so the holder picks up member status.
        adapter.notifyItemChanged(0);
        TourDetailAdapter.viewHolder holder = holder();
        assertEquals(View.GONE, holder.getBinding().layout.getVisibility());
        RecyclerView days = holder.getBinding().recyclerView;
        // One entry per weatherDataResponses element: two.
        assertEquals(2, days.getAdapter().getItemCount());
        assertTrue(days.getLayoutManager().canScrollHorizontally());

        holder.getBinding().clickLayout.performClick();
        // Tapping the spot starts TourWeatherAct.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(TourWeatherAct.class.getName(), opened.getComponent().getClassName());
    }
}
