package com.obraren.weather.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.weather.R;
import com.xm.ark.adcore.core.AdWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.CoinBeanItem;

/** The red-packet video dialog preloads its video (PreloadExcitationAdLambda); the ad SDK stand-in has none. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketVideoDialogTest {
    @Test
    public void theVideoFailsToLoadAndTheDialogStaysWithItsMessage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoinBeanItem award = new CoinBeanItem();
        award.setAdPosId("7");
        DialogHelper.RedPacketVideoDialog dialog = new DialogHelper.RedPacketVideoDialog();
        dialog.packetInfo = award;
        dialog.show(activity.getSupportFragmentManager(), "video");
        shadowOf(Looper.getMainLooper()).idle();

        // one worker for the request's key, asked once: it failed, and the key no longer loads
        assertEquals(1, dialog.getVideoAd().getWorkers().size());
        AdWorker worker = dialog.getVideoAd().getWorkers().values().iterator().next();
        assertTrue(worker.isFailed());
        assertEquals(Boolean.FALSE, dialog.getVideoAd().getLoadingFlags().values().iterator().next());
        assertEquals(0, dialog.getAdState());

        // five seconds with no ad: the dialog shows its message and is still up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(dialog.isAdded());
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.rpv_message).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
