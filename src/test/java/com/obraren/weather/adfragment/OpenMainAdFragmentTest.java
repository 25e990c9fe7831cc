/*
 * Hosts the open-main banner page in a bare Robolectric activity and drains the main looper so the
 * page's ad request and its failure run. It then checks that the page has detached itself while
 * the host activity stays alive.
 */
package com.obraren.weather.adfragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The open-main banner page: shown, it asks for its ad; the ad SDK stand-in has none, so the page removes itself. */
@RunWith(RobolectricTestRunner.class)
public class OpenMainAdFragmentTest {
    @Test
    public void withNoAdThePageGoes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OpenMainAdFragment page = new OpenMainAdFragment();
        // commitNow attaches the page synchronously, so its view and banner container exist before
        // the looper is drained.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.bannerContainer);
        // Draining the main looper runs the ad load the page queued and its failure callback,
        // which the later asserts show removed the page.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.adLoadRequested);
        assertTrue(OpenMainAdFragment.getAdWorker(page).isFailed());
        assertFalse(page.isAdded());
        // Only the page goes: the ad failure must not finish the host activity.
        assertFalse(activity.isFinishing());
    }
}
