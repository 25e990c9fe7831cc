package com.obraren.weather.adfragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner ad fragment: it asks the ad SDK (stand-in: no ad) for its banner and, without one, removes itself. */
@RunWith(RobolectricTestRunner.class)
public class OpenMainAdFragmentTest {
    @Test
    public void withoutAnAdTheFragmentRemovesItself() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OpenMainAdFragment fragment = new OpenMainAdFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ad").commitNow();

        assertTrue(fragment.adLoadRequested);
        assertNotNull(fragment.bannerContainer);
        assertNotNull(OpenMainAdFragment.getAdWorker(fragment));
        assertFalse(fragment.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ad"));
    }
}
