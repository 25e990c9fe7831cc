/*
 * Drives LiveWallpaperService and its LiveEngine through the callbacks the system would make, with
 * a local backend serving one weather body and one saved city. Each test starts the service,
 * creates an engine, gives it a connection object through reflection, and calls onCreate and
 * onVisibilityChanged by hand. The first test follows the weather fetch into pageData, draws a
 * frame onto a RecordingCanvas, and taps the badge's spot. The second runs Rx's io scheduler on a
 * TestScheduler to show that onDestroy stops the timed fetch. The third swaps in a surface view
 * whose holder returns a recording canvas. The wallpaper bitmap is shared through AppDataHolder
 * and cleared after each test.
 */
package com.quavafen.template.module.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;


import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.AppDataHolder;

/** The live wallpaper as the system's wallpaper picker starts it (the manifest's service), with one engine. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
    private LocalBackend backend;
    private Application app;

    /** A canvas that keeps the bitmaps drawn on it. */
    static class RecordingCanvas extends Canvas {
        /**
         * Holds bitmaps in the order drawBitmap received them. The override never calls super, so
         * only this list changes.
         */
        final List<Bitmap> drawn = new ArrayList<>();

        RecordingCanvas() {
            // A Canvas needs a backing bitmap; its size is irrelevant because nothing is drawn on
            // it.
            super(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            drawn.add(bitmap);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = TestBackend.start();
        // Every request in these tests gets this body, whose temperature the first test reads back
        // as the string 23.
        backend.serve("{\"realTimeWeather\":{\"temperature\":\"23\"}}");
        TestBackend.saveCity(0, "Hangzhou", "101210101");
    }

    @After
    public void tearDown() {
        backend.stop();
        // AppDataHolder is a process-wide singleton, so the bitmap a test put there is cleared
        // before the next test.
        AppDataHolder.getInstance().wallpaper = null;
    }

    /**
     * What the system does when the wallpaper is shown (not as a preview): it attaches the engine to its
     * connection. Robolectric has no wallpaper manager service, so the engine gets a bare connection object.
     */
    private static void attach(WallpaperService.Engine engine) throws Exception {
        // Reads the engine's private connection field by its framework name. This works only while
        // the Android classes Robolectric loads declare that field.
        Field connection = WallpaperService.Engine.class.getDeclaredField("mIWallpaperEngine");
        connection.setAccessible(true);
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        // Unsafe.allocateInstance creates an object of the field's type without running any
        // constructor, so every field keeps its default value and no system service is involved.
        Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, connection.getType());
        connection.set(engine, wrapper);
    }

    private static MotionEvent touch(int action, float x, float y) {
        // Builds a MotionEvent at (x, y) with both the down time and the event time set to now and
        // no meta state.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void engineFetchesTheServedWeatherAndDrawsTheAppsWallpaper() throws Exception {
        Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        AppDataHolder.getInstance().wallpaper = picture;
        // setupService creates the service and runs onCreate. The assertions show that onCreate
        // sets the static isRunning flag and takes the bitmap from AppDataHolder.
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        assertTrue(LiveWallpaperService.isRunning);
        assertSame(picture, service.wallpaperBitmap);

        // onCreateEngine is declared to return the base Engine, so the result is cast to reach the
        // fields the test reads.
        LiveWallpaperService.LiveEngine engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
        attach(engine);
        engine.onCreate(engine.getSurfaceHolder());
        // mWindowFlags holds the flags the engine set for its window. Masking with
        // FLAG_NOT_TOUCHABLE gives 0 only when that flag is cleared.
        Field windowFlags = WallpaperService.Engine.class.getDeclaredField("mWindowFlags");
        windowFlags.setAccessible(true);
        assertEquals("the engine asks for touch events (off by default): its badge's drag, tap and close need them",
                0, windowFlags.getInt(engine) & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        engine.onVisibilityChanged(true);
        // the engine's timer asks for the badge's weather 5 s after it starts (then hourly)
        TestBackend.await(() -> engine.pageData != null);
        assertEquals("23", engine.pageData.realTimeWeather.getTemperature());

        RecordingCanvas canvas = new RecordingCanvas();
        // Calls drawWallpaper directly with the recording canvas, so no surface is involved.
        engine.drawWallpaper(canvas);
        assertSame(picture, canvas.drawn.get(0));
        // the badge's switch and the day it was last opened share one hidden key: the badge stays off
        assertEquals(1, canvas.drawn.size());
        assertFalse(service.bitmapShown);

        // The centre of iconRect is the badge's spot, so a down and an up there form the tap the
        // engine checks for.
        float x = engine.iconRect.centerX();
        float y = engine.iconRect.centerY();
        engine.onTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        engine.onTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        assertNull("no badge, so a tap at its place opens nothing", shadowOf(app).getNextStartedActivity());

        // onDestroy clears the static isRunning flag that the service's onCreate set.
        service.onDestroy();
        assertFalse(LiveWallpaperService.isRunning);
    }

    @Test
    public void aDestroyedEngineAsksForNoMoreWeather() throws Exception {
        // Every io scheduler the code asks Rx for becomes this one TestScheduler, so the 5 s delay
        // passes only when the test advances the clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        try {
            LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
            LiveWallpaperService.LiveEngine engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
            attach(engine);
            engine.onCreate(engine.getSurfaceHolder());
            engine.onVisibilityChanged(true);
            // The engine is destroyed before its timer's first 5 s have passed.
            engine.onDestroy();
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            // the city query, the request and its answer take turns on the io clock and the main thread
            for (int i = 0; i < 20; i++) {
                // Each round runs due io work, then the main looper, then sleeps 50 ms for any
                // other threads. Twenty rounds leave room for a chain of handoffs to reach the
                // backend if the timer were still live.
                clock.triggerActions();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // requests() counts what reached the backend; zero means the destroyed engine sent
            // nothing.
            assertEquals(0, backend.requests());
        } finally {
            // The Rx hook is static, so it is reset even when an assertion above fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aFrameBeforeTheSurfaceIsReadyLeavesLaterFramesDrawing() throws Exception {
        Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        AppDataHolder.getInstance().wallpaper = picture;
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        LiveWallpaperService.LiveEngine engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
        attach(engine);
        engine.onCreate(engine.getSurfaceHolder());
        // the engine's surface isn't ready here: its holder gives no canvas
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // canvas stays null after the holder gives no canvas. The rest of the test checks that
        // later frames still draw.
        assertNull(engine.surfaceView.canvas);

        // later the surface is ready: the next frame locks its canvas and draws the wallpaper
        RecordingCanvas canvas = new RecordingCanvas();
        // A dynamic proxy implements SurfaceHolder: lockCanvas returns the recording canvas and
        // every other method returns null.
        SurfaceHolder ready = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (p, m, a) -> m.getName().equals("lockCanvas") ? canvas : null);
        // SurfaceViewTemplate is an inner class of the engine, so the replacement is created
        // through engine.new; its holder is the ready proxy.
        engine.surfaceView = engine.new SurfaceViewTemplate(app) {
            @Override
            public SurfaceHolder getHolder() {
                return ready;
            }
        };
        // scheduleDraw queues the next frame and idling runs it. Afterwards the canvas must hold
        // exactly the wallpaper bitmap, drawn once.
        engine.scheduleDraw();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(picture), canvas.drawn);
    }
}
