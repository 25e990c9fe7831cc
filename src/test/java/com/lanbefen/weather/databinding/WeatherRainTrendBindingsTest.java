/*
 * Checks two bindings of the rain-trend card by building, by hand, a root that holds every view id
 * they look up, then binding it. fill adds a FrameLayout, the given ImageViews, a RegularTextView
 * and the seven TextViews in TEXTS, each with its id. The listen variant additionally gets
 * iv_detail_img and a BLConstraintLayout root. Sample fields are then checked to hold views with
 * matching ids.
 */
package com.lanbefen.weather.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbefen.weather.R;
import com.noober.background.view.BLConstraintLayout;
import com.obraren.tools.view.textview.RegularTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rain-trend card's two hand-written bindings: each field holds the view of its own id. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRainTrendBindingsTest {
    /**
     * The application context is enough to construct these views; no activity or theme is
     * involved.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The seven text ids both card layouts share, added to every root after the images and
     * textView32.
     */
    private static final int[] TEXTS = {R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_rainDetails,
            R.id.tv_rainTitle, R.id.tv_rainyDayDate};

    private static void add(ViewGroup root, View view, int id) {
        view.setId(id);
        root.addView(view);
    }

    /**
     * Returns the same root it was given, typed as its own class, so the call can be passed
     * straight to bind. Views go in as frame, images, textView32, then TEXTS.
     */
    private <T extends ViewGroup> T fill(T root, int... images) {
        add(root, new FrameLayout(context), R.id.fl_layout);
        for (int id : images) add(root, new ImageView(context), id);
        add(root, new RegularTextView(context), R.id.textView32);
        for (int id : TEXTS) add(root, new TextView(context), id);
        return root;
    }

    @Test
    public void bothBindingsPutEachViewInItsOwnField() {
        WeatherRainTrendHolderLayoutBinding card = WeatherRainTrendHolderLayoutBinding.bind(
                fill(new ConstraintLayout(context), R.id.iv_rainyDayDate));
        assertEquals(R.id.textView32, card.textView32.getId());
        assertEquals(R.id.tv_day1, card.tvDay1.getId());
        assertEquals(R.id.tv_rainTitle, card.tvRainTitle.getId());

        WeatherRainTrendHolderListenLayoutBinding listen = WeatherRainTrendHolderListenLayoutBinding.bind(
                fill(new BLConstraintLayout(context), R.id.iv_detail_img, R.id.iv_rainyDayDate));
        assertEquals(R.id.iv_detail_img, listen.ivDetailImg.getId());
        assertEquals(R.id.tv_day4, listen.tvDay4.getId());
        assertEquals(R.id.tv_rainTitle, listen.tvRainTitle.getId());
    }
}
