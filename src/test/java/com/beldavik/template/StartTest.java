package com.beldavik.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldavik.template.module.launch.LaunchActivity;
import com.beldavik.template.module.main.MainActivity;
import com.espou.bankru.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import backend.TestBackend;

/**
 * The program's start, as the launcher runs it: LaunchActivity (the user agrees to the protocol; the splash has no
 * ad) opens MainActivity, where the home guide starts the app and the tabs come from the local backend (a city is
 * saved first: the weather tab with no saved city goes to the hidden city-choice route). Prints what each screen
 * shows and writes the main screen to target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        TestBackend.saveCity(0, "北京", "101010100");
        LocalBackend backend = TestBackend.start();
        backend.serve("[{\"title\":\"天气\",\"path\":\"/weather/WeatherFragment\"},"
                + "{\"title\":\"日历\",\"path\":\"/calendar/CalendarFragment\"}]");
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog protocol = ShadowDialog.getLatestDialog();
        System.out.println("LaunchActivity shows: " + texts(protocol.getWindow().getDecorView()));
        protocol.findViewById(R.id.protocol_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launch.get().isFinishing());
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        LinearLayout tabBar = main.findViewById(R.id.main_tab_bar);
        TestBackend.await(() -> tabBar.getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        System.out.println("MainActivity shows: " + texts(screen));

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/main.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen written to " + png.getAbsolutePath());
        backend.stop();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
