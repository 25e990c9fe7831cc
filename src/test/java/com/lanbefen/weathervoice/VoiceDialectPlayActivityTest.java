/*
 * Runs the dialect voice screen against a local test backend serving one page that lists two
 * dialect packs: a paid Cantonese one and a free Sichuan one. Both packs download the same local
 * file made by WeatherVoiceFragment7Test.wav. open builds VoiceDialectPlayActivity and waits until
 * both the weather text and the fragment's paid-shop data have arrived. Tests pick packs and room
 * backgrounds from list dialogs and play audio through the static PlayerHolder.player. tearDown
 * releases and clears that player so none carries into the next test.
 */
package com.lanbefen.weathervoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.weather.R;
import com.obraren.weather.viewmodel.VoicePlanModel;
import com.obraren.weathervoice.VoiceDialectPlayActivity;
import com.obraren.weathervoice.WeatherVoiceFragment6;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.PlayerHolder;

/** The dialect voice screen (VoiceDialectPlayActivity with WeatherVoiceFragment6) on a served list of dialect packs. */
@RunWith(RobolectricTestRunner.class)
public class VoiceDialectPlayActivityTest {
    private LocalBackend backend;
    /**
     * Null until open builds the activity. Teardown destroys it only when set, since the route
     * test never builds one.
     */
    private ActivityController<VoiceDialectPlayActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // The player is static, so without releasing and clearing it here, a player from one test
        // would still be seen by the next.
        if (PlayerHolder.player != null) PlayerHolder.player.release();
        PlayerHolder.player = null;
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Clicks row index in the latest dialog's list. The row view is built from the adapter so the
     * click has a view to pass, and idling runs the resulting selection.
     */
    private static void pick(int index) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private VoiceDialectPlayActivity open() throws Exception {
        File pack = WeatherVoiceFragment7Test.wav(1500, (byte) 3);
        // The page JSON from WeatherVoiceFragment7Test.page has its empty videoList swapped for a
        // dialectList; if that exact text were absent, replace would change nothing and no packs
        // would be served. Each downloadUrl is the local file's URI.
        backend.serve(WeatherVoiceFragment7Test.page("").replace("\"videoList\":[]", "\"dialectList\":["
                + "{\"outerCommodityId\":\"d1\",\"outerCommodityDesc\":\"Cantonese\",\"isPayForUse\":true,\"downloadUrl\":\"" + pack.toURI() + "\"},"
                + "{\"outerCommodityId\":\"d2\",\"outerCommodityDesc\":\"Sichuan\",\"downloadUrl\":\"" + pack.toURI() + "\"}]"));
        controller = Robolectric.buildActivity(VoiceDialectPlayActivity.class).setup();
        VoiceDialectPlayActivity activity = controller.get();
        TextView weather = activity.findViewById(R.id.tv_voice_weather);
        WeatherVoiceFragment6 fragment = (WeatherVoiceFragment6) activity.getSupportFragmentManager().getFragments().get(0);
        // the page data and the pack list are two requests: either may answer first
        TestBackend.await(() -> weather.getText().length() > 0
                && WeatherVoiceFragment6.getVoicePlanModel(fragment).getShopPaidData().getValue() != null);
        assertEquals("Sunny 12°", weather.getText().toString());
        return activity;
    }

    @Test
    public void theRouteOpensTheScreen() {
        ARouter.getInstance().build("/weather/VoiceDialectPlayActivity").navigation(RuntimeEnvironment.getApplication());
        assertEquals(VoiceDialectPlayActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chooseAnAnnouncerAndPlay() throws Exception {
        VoiceDialectPlayActivity activity = open();
        activity.findViewById(R.id.tv_voice_anchor).performClick();
        // Rows follow the served order: index 0 is the paid pack d1, index 1 the free pack d2.
        pick(0);
        // a paid pack stays locked
        assertEquals("", VoicePlanModel.planId());
        activity.findViewById(R.id.tv_voice_anchor).performClick();
        pick(1);
        assertEquals("d2", VoicePlanModel.planId());
        assertEquals("Sichuan", ((TextView) activity.findViewById(R.id.tv_voice_title)).getText().toString());

        View play = activity.findViewById(R.id.tv_voice_play);
        play.performClick();
        // Polls until the player exists and is playing, which needs the downloaded pack to have
        // loaded.
        WeatherVoiceFragment7Test.run(() -> PlayerHolder.player != null && PlayerHolder.player.isPlaying());
        assertTrue(play.isSelected());
        // the same button stops what plays
        play.performClick();
        // Stopping releases the player and clears the static holder, and the button's selected
        // state follows playback.
        assertNull(PlayerHolder.player);
        assertFalse(play.isSelected());
    }

    @Test
    public void autoPlayAndRoomBackground() throws Exception {
        VoiceDialectPlayActivity activity = open();
        View autoPlay = activity.findViewById(R.id.tv_voice_auto_play);
        // Auto-play starts selected. A tap turns off both the button and the stored VoicePlanModel
        // selection; reading it through a fresh VoicePlanModel shows the state lives outside any
        // one instance.
        assertTrue(autoPlay.isSelected());
        autoPlay.performClick();
        assertFalse(autoPlay.isSelected());
        assertFalse(new VoicePlanModel().isSelected());

        activity.findViewById(R.id.tv_voice_room_bg).performClick();
        pick(1);
        // Row 1 of the background list maps to bg_weather_sunny. backgroundRes is static, so it is
        // set back to bg_voice_plan_city for later tests.
        assertEquals(R.drawable.bg_weather_sunny, VoicePlanModel.getBackgroundRes());
        VoicePlanModel.backgroundRes = R.drawable.bg_voice_plan_city;
    }
}
