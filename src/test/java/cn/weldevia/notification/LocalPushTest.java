/*
 * Checks the local push path two ways: through the notification module's service, which schedules
 * the push task, and through NotificationSender directly. Each test starts a LocalBackend that
 * replies with CONFIGS and stops it afterwards. runScheduledPushTask finds the service through
 * ServiceLocator, initialises it and moves the main looper's clock forward so the delayed task
 * runs. The first test counts backend requests before and after PackageUnlockGuard's flag is
 * cleared. The second posts two news notifications and reads their layouts and texts from the
 * NotificationManager shadow, and the stored counts from PrefsStore.
 */
package cn.weldevia.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.LocalBackend;
import backend.TestBackend;
import cn.weldevia.notification.serverpush.bean.PushBehaviorCache;
import cn.weldevia.notification.serverpush.bean.PushConfig;
import unnamed.NotificationSender;
import unnamed.PackageUnlockGuard;
import unnamed.PrefsStore;
import unnamed.ServiceLocator;

/** Local push: the notification service that AppInitializer starts runs PushTask; the news notification. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {
    /**
     * One push config, id 3, whose window spans the whole day, with three showings allowed and a
     * zero showInterval and newProtectTime; the backend returns this body for each request the
     * push task makes.
     */
    private static final String CONFIGS = "[{\"id\":3,\"startTime\":\"00:00\",\"endTime\":\"23:59\",\"type\":\"\","
            + "\"style\":\"\",\"showTimes\":3,\"showInterval\":0,\"newProtectTime\":0}]";

    private Application app;
    private NotificationManager notifications;
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The backend is started before serve is called, so the reply is set before any test code
        // can ask for it.
        backend = TestBackend.start();
        backend.serve(CONFIGS);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs the push task the way the app does: the module's service schedules it, a minute later it runs. */
    private void runScheduledPushTask() {
        ServiceLocator.INotificationService service = ServiceLocator.getServices().getNotificationService();
        assertNotNull("the notification module's service is found through ServiceLocator", service);
        service.init(app);
        // idleFor advances the paused main looper's fake clock, so a task posted with a delay of
        // up to a minute runs now, without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    }

    @Test
    public void pushTaskStaysBehindItsGateAndTheHiddenDailyWindowStopsEachServedConfig() throws Exception {
        runScheduledPushTask();
        // requests() counts what reached the backend, so zero shows the task stopped before making
        // any network call.
        assertEquals("while the never-show flag stands (its default) nothing is asked", 0, backend.requests());

        PackageUnlockGuard.INSTANCE.setDismissed(false);
        runScheduledPushTask();
        // The request may come from another thread, so await polls until at least one has arrived.
        // The sleep gives the reply time to be handled, and idle then runs whatever that handling
        // posted back to the main looper.
        TestBackend.await(() -> backend.requests() > 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // the window's time pattern is hidden (""): each config's window fails to parse, so nothing is posted
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    /**
     * Inflates the notification's RemoteViews into a throwaway FrameLayout and reads the text of
     * the view with the given id; a view that is not a TextView fails the cast.
     */
    private String text(Notification notification, int id) {
        FrameLayout parent = new FrameLayout(app);
        View view = notification.contentView.apply(app, parent);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void newsNotificationShowsTheItemInTheConfigsStyleAndCountsTheShowing() {
        PushConfig config = new PushConfig();
        config.id = 3;
        config.style = "";
        // The record passed in has count 0; after the send, the record stored under "3" holds id 3
        // and count 1.
        NotificationSender.INSTANCE.send(app, config, new PushBehaviorCache(-1, 0, 0), "Rain tonight", "Take an umbrella", "https://news.example/1");

        // Both sends post under this one id, so the lookup after the second send finds the
        // notification that replaced the first.
        Notification shown = shadowOf(notifications).getNotification(10249);
        assertNotNull(shown);
        // An empty style selects the style_1 layout; the style "big" further down selects style_2.
        assertEquals(R.layout.layout_notification_news_style_1, shown.contentView.getLayoutId());
        assertEquals("Rain tonight", text(shown, R.id.tv_title));
        assertEquals("Take an umbrella", text(shown, R.id.tv_content));
        PushBehaviorCache counted = PrefsStore.get("" + config.id, PushBehaviorCache.class);
        assertEquals(3, counted.id);
        assertEquals(1, counted.count);

        config.style = "big";
        // The record read back after the first send is passed in, so the stored count goes from 1
        // to 2; empty content and an empty URL are accepted.
        NotificationSender.INSTANCE.send(app, config, counted, "Sunny tomorrow", "", "");
        shown = shadowOf(notifications).getNotification(10249);
        assertEquals(R.layout.layout_notification_news_style_2, shown.contentView.getLayoutId());
        assertEquals("Sunny tomorrow", text(shown, R.id.tv_title));
        assertEquals(2, PrefsStore.get("" + config.id, PushBehaviorCache.class).count);
        assertTrue(counted.time > 0);
    }
}
