/*
 * Exercises three float-window dialogs under Robolectric by clicking their buttons and checking
 * whether each dialog closes, what it reports to its callback, and whether it starts
 * FloatViewSettingActivity. The guide dialog's close icon dismisses it without starting anything,
 * while its open button starts the settings and dismisses. The power dialog's settings link starts
 * the settings without calling its callback. DialogHost reports false and closes on cancel, stays
 * open after its settings link, and closes on its know button without reporting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obraren.floatview.FloatViewSettingActivity;
import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The float window's guide dialog, its permission dialog's settings link, and its prompt (DialogHost). */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowDialogsTest {

    /**
     * Pops the next started intent from the activity's shadow and checks that it names
     * FloatViewSettingActivity. If nothing was started, the intent is null and reading its
     * component throws instead of failing an assertion.
     */
    private static void assertOpensSettings(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FloatViewSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guideClosesOrOpensTheSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatWindowGuideDialog closed = new FloatWindowGuideDialog(activity);
        closed.show();
        closed.findViewById(R.id.iv_close).performClick();
        assertFalse(closed.isShowing());
        // The close icon started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        FloatWindowGuideDialog opened = new FloatWindowGuideDialog(activity);
        opened.show();
        opened.findViewById(R.id.tv_open).performClick();
        assertOpensSettings(activity);
        // The open button also dismisses the dialog after starting the settings.
        assertFalse(opened.isShowing());
    }

    @Test
    public void powerDialogsSettingsLinkOpensTheSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        FloatWindowPowerDialog dialog = new FloatWindowPowerDialog(activity, granted -> {
            answers.add(granted);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        dialog.findViewById(R.id.tv_setting).performClick();
        assertOpensSettings(activity);
        // The settings link leaves the callback uncalled.
        assertTrue(answers.isEmpty());
    }

    @Test
    public void promptAnswersCancelOpensSettingsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        DialogHost cancelled = new DialogHost(activity, ok -> {
            answers.add(ok);
            return kotlin.Unit.INSTANCE;
        });
        cancelled.show();
        cancelled.findViewById(R.id.tv_cancel).performClick();
        assertEquals(List.of(false), answers);
        assertFalse(cancelled.isShowing());

        DialogHost host = new DialogHost(activity, ok -> {
            answers.add(ok);
            return kotlin.Unit.INSTANCE;
        });
        host.show();
        host.findViewById(R.id.tv_setting).performClick();
        assertOpensSettings(activity);
        // The settings link leaves this dialog on screen.
        assertTrue(host.isShowing());
        host.findViewById(R.id.tv_know).performClick();
        assertFalse(host.isShowing());
        // Both dialogs append to the same list. A single entry, the cancelled dialog's false,
        // means tv_know added nothing.
        assertEquals(1, answers.size());
    }
}
