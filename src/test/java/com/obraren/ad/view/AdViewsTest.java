/*
 * Covers the reward-ad tip view's text rotation and the interstitial style's page-data callback on
 * Robolectric. It uses a plain activity for context and steps the main looper by hand.
 */
package com.obraren.ad.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.obraren.ad.view.style.SetNativeDateLambda;
import com.obraren.tools.bean.WPageDataBean;
import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.InterstitialAdStyle1;

/** The reward-ad tip and the interstitial style's page-data callback. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    @Test
    public void theTipsRotatingTextsStopWhenItIsShownPlainAndHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoAdTipView2 tip = new RewardVideoAdTipView2(activity);
        // Showing with true, then false, then hiding must leave no rotation scheduled. A text set
        // afterwards still reads "kept" after 2 s of looper time.
        tip.showAd(true);
        tip.showAd(false);
        tip.hide();
        TextView des = tip.findViewById(R.id.tv_des);
        des.setText("kept");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("kept", des.getText().toString());
    }

    @Test
    public void thePageDataCallbackTakesServedData() {
        // The test passes as long as the callback takes an empty WPageDataBean without throwing.
        new SetNativeDateLambda(new InterstitialAdStyle1(), "ad").invoke(new WPageDataBean());
    }
}
