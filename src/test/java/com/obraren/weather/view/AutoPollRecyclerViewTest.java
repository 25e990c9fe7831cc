/*
 * Builds an AutoPollRecyclerView of 100 rows, each 100 px tall, in a 400×400 window, and drives
 * time through the paused main looper. The tests check that polling raises the scroll offset, that
 * ACTION_DOWN stops it and freezes the offset, that ACTION_UP resumes it, and that stopPolling
 * freezes it again. Frames are counted in steps of 16 ms.
 */
package com.obraren.weather.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The self-scrolling list: 2 px every 16 ms while polling, paused while a finger is down. */
@RunWith(RobolectricTestRunner.class)
public class AutoPollRecyclerViewTest {
    private static AutoPollRecyclerView list() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built with the two-argument constructor and an empty attribute set.
        AutoPollRecyclerView list = new AutoPollRecyclerView(activity, Robolectric.buildAttributeSet().build());
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // 100 rows of 100 px give 10,000 px of content against 400 visible, so the offset
                // can keep growing over these few frames.
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 400));
        // An explicit measure and layout make scroll offsets available without waiting for a
        // frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);
        return list;
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // One event at (10, 10) inside the list, with down time equal to event time.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    @Test
    public void pollingScrollsStepByStepAndATouchPausesIt() {
        AutoPollRecyclerView list = list();
        list.startPolling();
        // Advances the paused looper's clock by ten 16 ms frames, running every step that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 * 10));
        int scrolled = list.computeVerticalScrollOffset();
        assertTrue(scrolled > 0);

        touch(list, MotionEvent.ACTION_DOWN);
        assertFalse(list.getRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 * 10));
        // Ten frames with a finger down leave the offset exactly where it was.
        assertEquals(scrolled, list.computeVerticalScrollOffset());

        touch(list, MotionEvent.ACTION_UP);
        assertTrue(list.getRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 * 5));
        assertTrue(list.computeVerticalScrollOffset() > scrolled);

        // stopPolling takes effect at once; five more frames must not move the list.
        list.stopPolling();
        int stopped = list.computeVerticalScrollOffset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 * 5));
        assertEquals(stopped, list.computeVerticalScrollOffset());
    }
}
