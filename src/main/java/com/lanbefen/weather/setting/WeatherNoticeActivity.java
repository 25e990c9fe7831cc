/*
 * Shows and edits the morning and evening weather-notice settings, a lock-screen toggle and a
 * shortcut to the system notification settings. onCreate binds the views, wires the listeners,
 * then fetches the server config, and applyConfigToViews turns a NoticeConfig into switch
 * backgrounds and the amTime/pmTime strings. Those two strings are the shared state: an empty
 * string means that notice is off, and a non-empty one holds the hour and minute joined by a
 * decoded separator. Each morning or evening switch tap, and each time picked while a notice is
 * on, edits a string. syncNoticeConfig then parses both strings into a new config, and
 * saveNoticeConfig sends it, going back to savedConfig when the server refuses or fails.
 */
package com.lanbefen.weather.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telravik.tool.network.response.IResponse;
import com.quavanix.tools.activity.BaseLoadingActivity;
import com.obraren.common.view.CommonActionBar;
import com.lanbefen.weather.R;

import unnamed.AppContextProvider;
import unnamed.AppStringProvider;
import unnamed.NoticeConfig;
import unnamed.TimePickerDialog;
import unnamed.EventTracker;
import unnamed.NoticeApi;
import unnamed.BuildChecker;
import unnamed.Analytics;
import unnamed.StringDecoder;

@Route(path = "/setting/WeatherNoticeActivity")
public class WeatherNoticeActivity extends BaseLoadingActivity {
    public CommonActionBar actionBar;
    public RelativeLayout amSwitchLayout;
    public View amSwitch;
    public RelativeLayout amTimeLayout;

    public TextView amTimeView;
    public RelativeLayout pmSwitchLayout;
    public View pmSwitch;
    public RelativeLayout pmTimeLayout;
    /**
     * Mirrors the flag stored through AppStringProvider: read once in findViews and flipped on
     * each tap of lockSwitch.
     */
    public boolean lockEnabled;
    /**
     * Read again from the system in each onResume, not stored by this screen.
     */
    public boolean notifyEnabled;

    public TextView pmTimeView;
    public View lockSwitch;
    public View notifySwitch;

    public TimePickerDialog amDialog;
    public TimePickerDialog pmDialog;

    /**
     * An empty string means the morning notice is off; a non-empty string must split into hour and
     * minute integers, or the parsing in syncNoticeConfig fails.
     */
    public String amTime;
    public String pmTime;
    // the settings as the server last gave or took them: a failed save goes back to them
    public NoticeConfig savedConfig = new NoticeConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // findViews has to run before setListeners and loadNoticeConfig, because both use the view
        // fields that it fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_notice_activity);
        findViews();
        setListeners();
        loadNoticeConfig();
    }

    @Override
    public void onResume() {
        // This runs each time the screen comes back, so after the user returns from the system
        // notification page the switch shows the current permission.
        super.onResume();
        notifyEnabled = NotificationManagerCompat.from(AppContextProvider.getInstance()
                .getContext()).areNotificationsEnabled();
        notifySwitch.setBackgroundResource(notifyEnabled ? R.drawable.wn_btn_open :
                R.drawable.wn_btn_close);
    }

    /**
     * Stores the given config as savedConfig, so after a successful save the sent config becomes
     * the fallback for the next failed save. It also rebuilds amTime and pmTime from the config.
     */
    public final void applyConfigToViews(NoticeConfig config) {
        savedConfig = config;
        if (config.amEnabled) {
            amSwitch.setBackgroundResource(R.drawable.wn_btn_open);
            //根据amHour和amMinute切换显示时间
            amTime = "" + config.amHour + StringDecoder.decode("") + (config.amMinute <= 9 ? (Object) (StringDecoder.decode("") +
                    config.amMinute) : (Object) config.amMinute);
            // The label is only written while the notice is on, so when the notice is off it keeps
            // its last text; the switch listener reads that text back when the notice is turned on
            // again.
            amTimeView.setText(amTime);
        } else {
            amSwitch.setBackgroundResource(R.drawable.wn_btn_close);
            // The empty string is the off marker that syncNoticeConfig and the switch listeners
            // test for.
            amTime = "";
        }
        if (config.pmEnabled) {
            pmSwitch.setBackgroundResource(R.drawable.wn_btn_open);
            //根据pmHour和pmMinute切换显示时间
            pmTime = "" + config.pmHour + StringDecoder.decode("") + (config.pmMinute <= 9 ? (Object) (StringDecoder.decode("") +
                    config.pmMinute) : (Object) config.pmMinute);
            pmTimeView.setText(pmTime);
        } else {
            pmSwitch.setBackgroundResource(R.drawable.wn_btn_close);
            pmTime = "";
        }
    }

    /**
     * The loading view stays up until either callback runs. On failure the views keep their layout
     * defaults and savedConfig stays the blank config it was created with.
     */
    public final void loadNoticeConfig() {
        showLoading();
        NoticeApi.getInstance().fetchConfig(new IResponse<NoticeConfig>() {
            @Override
            public void onSuccess(NoticeConfig config) {
                applyConfigToViews(config);
                hideLoading();
            }

            @Override
            public void onFailure(String code, String msg) {
                EventTracker.showMessage(WeatherNoticeActivity.this, msg);
                hideLoading();
            }
        });
    }

    /**
     * Builds a new config only from the two strings, so the notice that was not touched is sent
     * again unchanged. times[0] is parsed as the hour and times[1] as the minute.
     */
    public final void syncNoticeConfig() {
        NoticeConfig config = new NoticeConfig();
        if (TextUtils.isEmpty(amTime)) {
            config.amEnabled = false;
        } else {
            config.amEnabled = true;
            String[] times = amTime.split(StringDecoder.decode(""));
            config.amHour = Integer.parseInt(times[0]);
            config.amMinute = Integer.parseInt(times[1]);
            // This event is tracked on every sync while the morning notice is on, not only when it
            // is first turned on.
            Analytics.track(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(pmTime)) {
            config.pmEnabled = false;
        } else {
            config.pmEnabled = true;
            String[] times = pmTime.split(StringDecoder.decode(""));
            config.pmHour = Integer.parseInt(times[0]);
            config.pmMinute = Integer.parseInt(times[1]);
            Analytics.track(StringDecoder.decode(""));
        }
        saveNoticeConfig(config);
    }

    /**
     * The views are updated only after the server answers. A true result applies the sent config.
     * A false result or a failure shows a message and applies savedConfig again, which also puts
     * amTime and pmTime back to their last saved values.
     */
    public final void saveNoticeConfig(final NoticeConfig config) {
        showLoading();
        NoticeApi.getInstance().saveConfig(config, new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    applyConfigToViews(config);
                } else {
                    EventTracker.showMessage(WeatherNoticeActivity.this, StringDecoder.decode(""));
                    applyConfigToViews(savedConfig);
                }
                hideLoading();
            }

            @Override
            public void onFailure(String code, String msg) {
                EventTracker.showMessage(WeatherNoticeActivity.this, msg);
                applyConfigToViews(savedConfig);
                hideLoading();
            }
        });
    }

    /**
     * Besides binding the views, this sets up the action bar and shows the lock switch from the
     * stored flag. lockLayout stays a local variable because it is only needed in the unsupported
     * case below.
     */
    public final void findViews() {
        actionBar = findViewById(R.id.actionbar);
        amSwitchLayout = findViewById(R.id.rl_am_trswitch_layout);
        amSwitch = findViewById(R.id.view_am_trswitch);
        amTimeLayout = findViewById(R.id.rl_am_trchange_layout);
        amTimeView = findViewById(R.id.tv_am_trchange_time);
        pmSwitchLayout = findViewById(R.id.rl_pm_trswitch_layout);
        pmSwitch = findViewById(R.id.view_pm_trswitch);
        pmTimeLayout = findViewById(R.id.rl_pm_trchange_layout);
        pmTimeView = findViewById(R.id.tv_pm_trchange_time);
        lockSwitch = findViewById(R.id.view_lock_switch);
        RelativeLayout lockLayout = findViewById(R.id.rl_notify_layout);
        notifySwitch = findViewById(R.id.view_notify_switch);

        actionBar.setBackButtonVisibility();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        lockEnabled = AppStringProvider.isLockOn(this);
        lockSwitch.setBackgroundResource(lockEnabled ? R.drawable.wn_btn_open :
                R.drawable.wn_btn_close);

        // When the lock feature is not supported, an explanation text is shown and the lock row is
        // made visible.
        if (!BuildChecker.isLockSupported()) {
            TextView lockInfo = findViewById(R.id.tv_lock);
            lockInfo.setVisibility(View.VISIBLE);
            lockInfo.setText(StringDecoder.decode(""));
            lockLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setListeners() {
        actionBar.setBackButtonOnClickListener(v -> {
            finish();
        });
        // Turning the notice on takes whatever time the label shows; turning it off clears the
        // string. The whole config is then sent to the server.
        amSwitchLayout.setOnClickListener(v -> {
            if (TextUtils.isEmpty(amTime)) {
                amTime = amTimeView.getText().toString();
            } else {
                amTime = "";
            }
            syncNoticeConfig();
        });
        pmSwitchLayout.setOnClickListener(v -> {
            if (TextUtils.isEmpty(pmTime)) {
                pmTime = pmTimeView.getText().toString();
            } else {
                pmTime = "";
            }
            syncNoticeConfig();
        });
        // The dialog is created on the first tap and reused after that; the evening picker passes
        // true where this one passes false.
        amTimeLayout.setOnClickListener(v -> {
            if (amDialog == null) {
                amDialog = new TimePickerDialog(WeatherNoticeActivity.this, false,
                        new TimePickerDialog.OnTimeSelectedListener() {
                            @Override
                            public void timeSelected(String[] time) {
                                String amTime = time[0] + StringDecoder.decode("") + time[1];
                                amTimeView.setText(amTime);
                                // While the morning notice is off, a picked time only changes the
                                // label. It is saved later, when the switch turns the notice on
                                // and reads the label.
                                if (TextUtils.isEmpty(WeatherNoticeActivity.this.amTime)) {
                                    return;
                                }
                                WeatherNoticeActivity.this.amTime = amTime;
                                syncNoticeConfig();

                            }
                        });
            }
            amDialog.show();
        });
        pmTimeLayout.setOnClickListener(v -> {
            if (pmDialog == null) {
                pmDialog = new TimePickerDialog(WeatherNoticeActivity.this, true, new
                        TimePickerDialog.OnTimeSelectedListener() {
                            @Override
                            public void timeSelected(String[] time) {
                                String pmTime = time[0] + StringDecoder.decode("") + time[1];
                                pmTimeView.setText(pmTime);
                                // Same rule as the morning picker: with the evening notice off,
                                // only the label changes.
                                if (TextUtils.isEmpty(WeatherNoticeActivity.this.pmTime)) {
                                    return;
                                }
                                WeatherNoticeActivity.this.pmTime = pmTime;
                                syncNoticeConfig();
                            }
                        });
            }
            pmDialog.show();
        });
        lockSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock setting is stored only on the device through AppStringProvider and is
                // never part of the server config.
                lockEnabled = !lockEnabled;
                AppStringProvider.setLockOn(WeatherNoticeActivity.this, lockEnabled);
                lockSwitch.setBackgroundResource(lockEnabled ? R.drawable.wn_btn_open :
                        R.drawable.wn_btn_close);
            }
        });
        notifySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the app can't switch its notifications itself: open the system's notification settings of the app
                Intent intent = new Intent();
                // From 8.0 the settings page takes the package through EXTRA_APP_PACKAGE. Versions
                // 5.0 to 7.1 use the same action with plain "app_package" and "app_uid" extras,
                // and older versions fall back to the app's details page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 8.0及以上
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, WeatherNoticeActivity.this.getPackageName());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 5.0 ~ 7.1
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", WeatherNoticeActivity.this.getPackageName());
                    intent.putExtra("app_uid", WeatherNoticeActivity.this.getApplicationInfo().uid);
                } else {
                    // 4.4
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + WeatherNoticeActivity.this.getPackageName()));
                }
                startActivity(intent);
            }
        });
    }
}
