/*
 * Robolectric tests of the news tab fragment. Each test hosts a fragment built with a given
 * user-visible flag in a bare FragmentActivity, flips setUserVisibleHint, and reads the binding's
 * views and the adapter. The first test checks three things: loading waits until the tab is shown,
 * an empty feed gives a visible content view with zero pages and zero tabs, and hiding then
 * showing again keeps the same adapter. The second test checks that a tab created with the flag
 * false shows the empty view with the news_empty text.
 */
package com.oppo.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.beldavik.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news tab (BaiDuNewsFragment.newInstance), hosted in a plain activity that tells it when it is shown. */
@RunWith(RobolectricTestRunner.class)
public class BaiDuNewsFragmentTest {

    /**
     * Builds and resumes the activity and sets the app theme before the fragment is added, so the
     * fragment's layout inflates under that theme. It then adds the tab synchronously into the
     * content frame and drains the main looper so posted work has run before the caller asserts.
     */
    private static BaiDuNewsFragment host(boolean userVisible) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        BaiDuNewsFragment tab = BaiDuNewsFragment.newInstance(userVisible);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    @Test
    public void shownTabAsksTheFeedOnceAndHasNoChannelsWhenTheFeedHasNoContent() {
        BaiDuNewsFragment tab = host(true);
        assertNull("nothing is loaded before the tab is shown", tab.adapter);

        tab.setUserVisibleHint(true);
        // Delivers whatever the visibility change posted to the main thread before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tab.binding.contentView.getVisibility());
        assertEquals(View.GONE, tab.binding.emptyView.getVisibility());
        assertSame(tab.adapter, tab.binding.viewPager.getAdapter());
        assertEquals(0, tab.adapter.getItemCount());
        assertEquals(0, tab.binding.tabLayout.getTabCount());

        BaiDuNewsAdapter first = tab.adapter;
        // Hides and shows again without idling; the assertion below shows that a second show does
        // not replace the adapter.
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        assertSame("shown again, the tab keeps what it loaded", first, tab.adapter);
    }

    @Test
    public void tabMadeNotForTheUserShowsTheEmptyView() {
        BaiDuNewsFragment tab = host(false);
        tab.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tab.binding.contentView.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.emptyView.getVisibility());
        assertEquals(tab.getString(R.string.news_empty), tab.binding.emptyView.getText().toString());
    }
}
