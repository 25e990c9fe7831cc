/*
 * Drives the voice broadcast screen under Robolectric against a local backend. The backend serves
 * page JSON built by page() and pack(), whose download URLs point at WAV files that wav() writes.
 * setUp starts the backend for each test, and tearDown releases any player PlayerHolder still
 * holds and clears it. openScreen builds the activity, has the screen's VoicePlanModel fetch the
 * plan, waits for page data and paid-pack data, then hands the page data to the screen.
 * setProgress picks the report to play, and run() steps the main looper until a condition holds or
 * 15 s of real time pass.
 */
package com.lanbefen.weathervoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding;
import com.obraren.weather.fragment.CityWeatherFragment;
import com.obraren.weather.viewmodel.VoicePlanModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.PlayerHolder;
import unnamed.VoiceClickListener;

/**
 * The voice broadcast screen (WeatherVoiceFragment7 in WeatherVoicePlayActivity) on served page data and a served
 * list of voice packs; the pack is a WAV file the test writes. The screen is started and not resumed: resumed, it
 * stops in its view setup at the volume slider (see screenStopsAtTheHiddenAudioServiceName).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherVoiceFragment7Test {
    private LocalBackend backend;
    private ActivityController<WeatherVoicePlayActivity> controller;
    private WeatherVoiceFragment7 fragment;
    private WeatherVoiceFragment7Binding b;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // The player sits in a static holder shared by all tests. A test that ends mid-playback
        // leaves it set, so it is released and nulled before the backend stops.
        SimpleExoPlayer player = PlayerHolder.player;
        if (player != null) player.release();
        PlayerHolder.player = null;
        backend.stop();
    }

    /** A WAV file of silence, [millis] long, that says [tag] in its last bytes. */
    static File wav(long millis, byte tag) throws Exception {
        // The audio is 8000 Hz mono 16-bit, so each sample is two bytes. For example, 400 ms gives
        // 3200 samples, 6400 data bytes and a 6444-byte buffer including the 44-byte header.
        int rate = 8000;
        int samples = (int) (rate * millis / 1000);
        ByteBuffer buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file size minus the 8 bytes of "RIFF" and the size field itself,
        // which is 36 header bytes plus the data.
        buf.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // The fmt chunk holds size 16, format 1 (PCM), 1 channel, the sample rate, a byte rate of
        // rate*2 for one two-byte channel, block align 2 and 16 bits per sample.
        buf.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        buf.put("data".getBytes()).putInt(samples * 2);
        // This absolute put leaves the data zero, that is silent, except the final byte.
        // thePackOfTheChosenPlanIsDownloaded reads that byte back to tell which pack the screen
        // fetched.
        buf.put(buf.capacity() - 1, tag);
        File f = File.createTempFile("voice", ".wav");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(buf.array());
        }
        return f;
    }

    static String page(String packs) {
        // The screen shows the third forecast entry as the next day's forecast, e.g. "Snow -2~5°"
        // from min -2 and max 5. Packs are spliced raw into videoList, so "" gives an empty list
        // and callers join several packs with commas.
        return "{\"realTimeWeather\":{\"temperature\":\"12\",\"weatherType\":\"CLEAR_DAY\",\"weatherCustomDesc\":\"Sunny\","
                + "\"windDirection\":\"N\",\"windLevel\":\"3\"},\"airQuality\":{\"aqi\":\"42\"},"
                + "\"forecast15DayWeathers\":{\"forecast15DayWeathers\":["
                + "{\"dayWeatherCustomDesc\":\"Sunny\",\"nightWeatherCustomDesc\":\"Clear\",\"temperature\":{\"max\":15,\"min\":3}},"
                + "{\"dayWeatherCustomDesc\":\"Rain\",\"nightWeatherCustomDesc\":\"Rain\",\"temperature\":{\"max\":10,\"min\":2}},"
                + "{\"dayWeatherCustomDesc\":\"Snow\",\"nightWeatherCustomDesc\":\"Cloudy\",\"temperature\":{\"max\":5,\"min\":-2}}]},"
                + "\"videoList\":[" + packs + "]}";
    }

    static String pack(String id, File file) {
        // The download URL is a file: URI of the written WAV, so fetching the pack reads the local
        // file rather than the backend.
        return "{\"outerCommodityId\":\"" + id + "\",\"downloadUrl\":\"" + file.toURI() + "\",\"isPayForUse\":true}";
    }

    /** Lets the app run (the main looper and the clock that the player's thread goes by) until [done]. */
    static void run(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        // Idling once before the first check means even run(() -> true) lets 20 ms of posted work
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("not within 15 s");
            // The real sleep lets the player's own thread make progress between looper steps.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The screen for a city, started (its view bound) with the served page data and pack list loaded. */
    private void openScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherVoicePlayActivity.class)
                .putExtra(WeatherVoicePlayActivity.EXTRA_CITY_NAME, "Hangzhou")
                .putExtra(WeatherVoicePlayActivity.EXTRA_CITY_CODE, "101210101");
        controller = Robolectric.buildActivity(WeatherVoicePlayActivity.class, intent).create().start();
        // After create() the activity's fragment manager holds the screen as its first fragment.
        fragment = (WeatherVoiceFragment7) controller.get().getSupportFragmentManager().getFragments().get(0);
        b = fragment.binding;
        // The plan is requested with the fragment's file path and then loaded. Both results arrive
        // asynchronously as LiveData, hence the wait for both to be non-null.
        fragment.voicePlanModel.requestPlan(fragment.getFilePath());
        fragment.voicePlanModel.loadPlan();
        TestBackend.await(() -> fragment.voicePlanModel.pageData().getValue() != null
                && fragment.voicePlanModel.shopPaidData().getValue() != null);
        // Passing the loaded page data to the static handler fills the texts the tests check, such
        // as descText and forecastText.
        WeatherVoiceFragment7.onPageDataLoaded(fragment, fragment.voicePlanModel.pageData().getValue());
    }

    @Test
    public void todaysReportStepsThroughItsSectionsWithTheAudio() throws Exception {
        backend.serve(page(pack("v1", wav(400, (byte) 1))));
        // The chosen plan is set statically before the screen opens, so the screen picks pack "v1"
        // from the served list.
        VoicePlanModel.selectPlan("v1");
        openScreen();
        assertEquals("Sunny", b.descText.getText().toString());
        assertEquals("", b.aqiLevelText.getText().toString()); // the level names are hidden
        assertEquals("N  3", b.windLevelText.getText().toString());
        assertEquals("Snow -2~5°", b.forecastText.getText().toString()); // the next day's forecast

        // Progress 0 plays today's report. fifteenDaySummaryStepsThroughItsSections uses 1 for the
        // fifteen-day summary.
        fragment.setProgress(0);
        run(() -> PlayerHolder.player != null && fragment.isPlaying);
        assertEquals(View.VISIBLE, b.timeLayout.getVisibility());
        assertEquals(View.GONE, b.realtimeLayout.getVisibility());
        // each time the audio goes on to the next section's words, that section is shown and the next ones aren't yet
        View[] sections = {b.timeLayout, b.realtimeLayout, b.temperatureLayout, b.windLayout, b.airLayout,
                b.dayNightLayout, b.temperatureAreaLayout, b.diurnalLayout};
        List<String> seen = new ArrayList<>();
        // The listener is added once the first section already shows, so it records transitions
        // from the second media item on. Each entry is "item number/visible sections", and "2/2"
        // through "8/8" means the eight items map one-to-one to the eight sections.
        PlayerHolder.player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                int shown = 0;
                for (View v : sections) if (v.getVisibility() == View.VISIBLE) shown++;
                seen.add(PlayerHolder.player.getCurrentMediaItemIndex() + 1 + "/" + shown);
            }
        });
        run(() -> b.diurnalLayout.getVisibility() == View.VISIBLE);
        assertEquals(List.of("2/2", "3/3", "4/4", "5/5", "6/6", "7/7", "8/8"), seen);
        // the end: half a second later the report is reset and its player let go
        run(() -> !fragment.isPlaying);
        assertEquals(View.GONE, b.timeLayout.getVisibility());
        // Finishing clears the shared holder, which is why tearDown may find it already null.
        assertNull(PlayerHolder.player);
    }

    @Test
    public void fifteenDaySummaryStepsThroughItsSections() throws Exception {
        backend.serve(page(pack("v1", wav(300, (byte) 1))));
        VoicePlanModel.selectPlan("v1");
        openScreen();
        fragment.setProgress(1);
        // The summary first shows the temperature-rise part alone, then the after-gap part while
        // the drop part is also visible. At the end all of them are hidden again.
        run(() -> b.clTempRise.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.clAfterTempGap.getVisibility());
        run(() -> b.clAfterTempGap.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.clTempDrop.getVisibility());
        run(() -> !fragment.isPlaying);
        assertEquals(View.GONE, b.clTempRise.getVisibility());
    }

    @Test
    public void thePackOfTheChosenPlanIsDownloaded() throws Exception {
        File one = wav(100, (byte) 1);
        File two = wav(100, (byte) 2);
        backend.serve(page(pack("v1", one) + "," + pack("v2", two)));
        VoicePlanModel.selectPlan("v2");
        openScreen();
        fragment.setProgress(0);
        run(() -> fragment.voicePlanModel.getVoiceFile() != null);
        // Both WAVs are 100 ms and so the same length, and their last bytes differ. A 2 at that
        // index shows the downloaded file is the "v2" pack, not "v1".
        assertEquals(2, Files.readAllBytes(fragment.voicePlanModel.getVoiceFile().toPath())[(int) two.length() - 1]);
        assertEquals(Integer.valueOf(50), fragment.voicePlanModel.mutableStyleType.getValue());

        // a plan the served list doesn't hold downloads nothing
        VoicePlanModel.selectPlan("gone");
        VoicePlanModel model = fragment.voicePlanModel;
        // Stopping playback and clearing the holder lets the next setProgress start from scratch
        // instead of finding a live player.
        fragment.stopPlayback();
        PlayerHolder.player = null;
        // The earlier downloaded file is kept so that the check below can show no new file
        // replaced it.
        File before = model.getVoiceFile();
        fragment.setProgress(0);
        // A single idle step gives setProgress time to begin any load before loading state and the
        // file are checked.
        run(() -> true);
        assertFalse(fragment.isLoading());
        assertEquals(before, model.getVoiceFile());
    }

    @Test
    public void nothingLoadsWhenTheBackendFails() throws Exception {
        // Status 500 with an empty body makes both plan requests fail.
        backend.serve(500, "");
        // A fresh model, not tied to any screen, shows the failure handling on its own.
        VoicePlanModel model = new VoicePlanModel();
        model.requestPlan("101210101");
        model.loadPlan();
        // The sleep lets the failing requests finish off the main thread, and idle() then delivers
        // whatever they posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(model.pageData().getValue());
        assertNull(model.shopPaidData().getValue());
        // got starts non-null, so the wait below passes only when the callback reports null for a
        // file URL that does not exist.
        File[] got = {new File("x")};
        model.download("file:///no/such/pack.wav", f -> { got[0] = f; return null; });
        run(() -> got[0] == null);
    }

    @Test
    public void hidingTheScreenStopsThePlayer() throws Exception {
        backend.serve(page(pack("v1", wav(2000, (byte) 1))));
        VoicePlanModel.selectPlan("v1");
        openScreen();
        fragment.setProgress(0);
        run(() -> PlayerHolder.player != null && PlayerHolder.player.isPlaying());
        SimpleExoPlayer player = PlayerHolder.player;
        // The player is checked right after the hint changes, so it must be stopped synchronously.
        // The holder is cleared and the sections hidden only after the looper runs.
        fragment.setUserVisibleHint(false);
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertFalse(player.isPlaying());
        run(() -> PlayerHolder.player == null);
        assertEquals(View.GONE, b.realtimeLayout.getVisibility());
    }

    @Test
    public void playToggleStopsTheBroadcastAndATapLaterPlaysItAgain() throws Exception {
        backend.serve(page(pack("v1", wav(2000, (byte) 1))));
        VoicePlanModel.selectPlan("v1");
        openScreen();
        fragment.setProgress(0);
        run(() -> PlayerHolder.player != null && PlayerHolder.player.isPlaying());
        // the play button's tap (its click handler is wired on resume, which the test can't reach)
        WeatherVoiceFragment7.onPanelToggle(fragment, null);
        assertFalse(fragment.isPlaying);
        assertEquals(View.GONE, b.timeLayout.getVisibility());
        run(() -> PlayerHolder.player == null);
        // a later tap (the report ignores a start within 100 ms of the last one)
        Thread.sleep(100);
        WeatherVoiceFragment7.onPanelToggle(fragment, null);
        run(() -> PlayerHolder.player != null && PlayerHolder.player.isPlaying());
        assertTrue(fragment.isPlaying);
    }

    @Test
    public void screenStopsAtTheHiddenAudioServiceName() throws Exception {
        // An empty pack list and an intent with no city extras are enough, since the failure comes
        // before any data is used.
        backend.serve(page(""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherVoicePlayActivity.class);
        ActivityController<WeatherVoicePlayActivity> c = Robolectric.buildActivity(WeatherVoicePlayActivity.class, intent).create().start();
        // the volume slider asks for the system service StringDecoder.lookup("") (hidden): there is none
        assertThrows(NullPointerException.class, c::resume);
    }

    @Test
    public void voiceButtonNeedsASignedInUser() {
        // Only cityCode is set on a bare page fragment. The click shows a toast and starts no
        // activity.
        CityWeatherFragment page = new CityWeatherFragment();
        page.cityCode = "101210101";
        new VoiceClickListener(page).onClick(new View(RuntimeEnvironment.getApplication()));
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
