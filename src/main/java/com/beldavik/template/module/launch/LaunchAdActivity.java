/*
 * Shows a startup ad screen that cannot be left with the back button. onCreate configures the
 * StartupView and starts it. When the view reports it is done, the activity finishes itself and
 * anything stacked above it. finishAd, from AdDismissListener, closes only this activity.
 */
package com.beldavik.template.module.launch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.espou.bankru.R;
import com.beldavik.template.module.launch.widgets.StartupView;

import unnamed.PageVisibilityHelper;
import unnamed.AdDismissListener;
import unnamed.StringDecoder;
import unnamed.RouteNavigator;
import unnamed.AnalyticsSdk;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity implements AdDismissListener {

    public StartupView startupView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);

        PageVisibilityHelper.setVisible(this, false);

        startupView = findViewById(R.id.startupview);
        startupView.setAdPosition(StringDecoder.decode(""));
        startupView.setSplashAdp(StringDecoder.decode(""));
        // StartupView invokes this callback when it is done, which hands control to
        // finishToMainActivity.
        startupView.setFinishCallback(() -> finishToMainActivity());
        startupView.setHotStart(true);
        // Every setter above runs before start(), so the view begins with its position, callback
        // and hot-start flag already set.
        startupView.start();

        // The extra navigation happens only when AnalyticsSdk reports that it is enabled.
        if (AnalyticsSdk.isEnabled()) {
            RouteNavigator.navigate(StringDecoder.decode(""));
        }

    }

    /**
     * Finishes the activity stack down to and including this activity.
     */
    private void finishToMainActivity() {

        StringDecoder.decode("");
        StringDecoder.decode("");

        // The finish callback can arrive after the activity is destroyed; in that case the stack
        // is left untouched.
        if (isDestroyed()) {
            return;
        }

        // Passing true finishes this activity along with every activity above it.
        ActivityUtils.finishToActivity(this, true);
    }

    /**
     * Leaving the body empty ignores the back press, so the screen stays until one of the finish
     * paths runs.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void finishAd() {
        finish();
    }
}
