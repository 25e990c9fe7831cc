/*
 * Runs a weather reminder settings screen with an AM and a PM reminder, each with an on/off switch
 * and a time, plus a lock switch and a shortcut to the system notification settings. The reminder
 * times are kept as text in amTimeText and pmTimeText, and an empty string means that reminder is
 * off. applyTimeState fills the texts and views from a ReminderState, and loadSettings parses the
 * texts back into a ReminderState and submits it. Click handlers, including the separate listener
 * classes, reach the activity's fields through the static accessors.
 */
package com.obraren.weather.setting;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;

import unnamed.AlarmScheduler;
import unnamed.AmChangeClickListener;
import unnamed.AmSwitchClickListener;
import unnamed.AnimationHolder;
import unnamed.AppContextHolder;
import unnamed.AppPreferences;
import unnamed.BackClickListener;
import unnamed.DebugConfig;
import unnamed.PmSwitchClickListener;
import unnamed.PrefsEditor;
import unnamed.ReminderState;
import unnamed.ScheduleRunner;
import unnamed.SettingsProvider;
import unnamed.StateObserver;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.TextUtils2;
import unnamed.TimePickerDialog;
import unnamed.TimeSetter;

/**
 * Registered under this route path so the router can open the screen by path instead of by class.
 */
@Route(path = "/setting/WeatherNoticeActivity")
public class WeatherNoticeActivity extends BaseLoadingActivity {
    public CommonActionBar actionBar;
    public TimePickerDialog pickerDialog;
    public RelativeLayout amSwitchLayout;
    public View amSwitchView;
    public RelativeLayout amChangeLayout;
    public TextView amChangeTimeView;
    public RelativeLayout pmSwitchLayout;
    public View pmSwitchView;
    public RelativeLayout pmChangeLayout;
    public TextView pmChangeTimeView;
    public View lockSwitchView;
    public View notifySwitchView;
    /**
     * Created on the first tap of the PM time row and reused on every later tap, so its listener
     * is built only once.
     */
    public TimePickerDialog timePickerDialog;

    /**
     * Empty means the AM reminder is off; otherwise it holds the hour and the minute joined by the
     * separator that loadSettings splits on.
     */
    public String amTimeText;
    public String pmTimeText;
    /**
     * Holds the notice flag in memory: read from preferences in initView, flipped by the lock
     * switch and written back on each flip.
     */
    public boolean noticeEnabled;
    /**
     * Whether the system allows this app to post notifications at all, which is separate from
     * noticeEnabled.
     */
    public boolean notificationsEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_notice_activity);
        // Must follow setContentView, because initView looks up every view in that layout and
        // findViewById finds nothing before it is set.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContextHolder.getInstance();
        // Read again on every resume rather than once, so the switch shows any change the user
        // made in the system settings page that the notify switch opens.
        notificationsEnabled = NotificationManagerCompat.from(AppContextHolder.RouteConstants.appContext.getContext()).areNotificationsEnabled();
        notifySwitchView.setBackgroundResource(notificationsEnabled ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void initView() {
        actionBar = findViewById(R.id.actionbar);
        amSwitchLayout = findViewById(R.id.rl_am_trswitch_layout);
        amSwitchView = findViewById(R.id.view_am_trswitch);
        amChangeLayout = findViewById(R.id.rl_am_trchange_layout);
        amChangeTimeView = findViewById(R.id.tv_am_trchange_time);
        pmSwitchLayout = findViewById(R.id.rl_pm_trswitch_layout);
        pmSwitchView = findViewById(R.id.view_pm_trswitch);
        pmChangeLayout = findViewById(R.id.rl_pm_trchange_layout);
        pmChangeTimeView = findViewById(R.id.tv_pm_trchange_time);
        lockSwitchView = findViewById(R.id.view_lock_switch);
        // Kept as a local because only its visibility is changed below.
        RelativeLayout view_notify_layout = findViewById(R.id.rl_notify_layout);
        notifySwitchView = findViewById(R.id.view_notify_switch);

        actionBar.applyDefaultStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        noticeEnabled = AppPreferences.isNoticeEnabled(this);
        lockSwitchView.setBackgroundResource(noticeEnabled ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);
        // The lock and notify rows are made visible only when DebugConfig.isAvailable() returns
        // false; otherwise they keep the visibility given in the layout.
        if (!DebugConfig.isAvailable()) {
            findViewById(R.id.rl_lock).setVisibility(View.VISIBLE);
            view_notify_layout.setVisibility(View.VISIBLE);
        }
        actionBar.setBackButtonOnClickListener(new BackClickListener(this));
        // The AM switch, PM switch and AM time rows use listener classes that receive this
        // activity, while the PM time row goes through showPmPickerDialog.
        amSwitchLayout.setOnClickListener(new AmSwitchClickListener(this));
        pmSwitchLayout.setOnClickListener(new PmSwitchClickListener(this));
        amChangeLayout.setOnClickListener(new AmChangeClickListener(this));
        pmChangeLayout.setOnClickListener(v -> showPmPickerDialog(v));
        lockSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Flips the in-memory flag first and then reads it back, so the stored value and
                // the drawable both match the new state.
                setNoticeEnabled(WeatherNoticeActivity.this, !getNoticeEnabled(WeatherNoticeActivity.this));
                boolean enabled = getNoticeEnabled(WeatherNoticeActivity.this);
                SharedPreferences sharedPreferences = WeatherNoticeActivity.this.getSharedPreferences(AppPreferences.PREFS_NAME, MODE_PRIVATE);
                // apply() writes to disk in the background, but the new value is visible to later
                // reads of these preferences at once.
                sharedPreferences.edit().putBoolean(AppPreferences.KEY_NOTICE_ENABLED, enabled).apply();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                getLockSwitchView(WeatherNoticeActivity.this).setBackgroundResource(getNoticeEnabled(WeatherNoticeActivity.this) ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);
                // Reports the click to the analytics tracker after the switch has been updated.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        notifySwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The package is passed in EXTRA_APP_PACKAGE so the system opens this app's own
                // notification page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 8.0及以上
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, WeatherNoticeActivity.this.getPackageName());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 5.0 ~ 7.1
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    // On these versions the same action reads the package name and uid from these
                    // plain string extras.
                    intent.putExtra("app_package", WeatherNoticeActivity.this.getPackageName());
                    intent.putExtra("app_uid", WeatherNoticeActivity.this.getApplicationInfo().uid);
                } else {
                    // 4.4
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + WeatherNoticeActivity.this.getPackageName()));
                }
                // startActivity throws ActivityNotFoundException if no installed activity handles
                // the intent.
                startActivity(intent);
            }
        });
        for (int i = 0; i < 10; i++) {}

        // Shows the loading dialog, then wraps the shared settings provider and a StateObserver
        // holding this activity in a ScheduleRunner, which StatusBarHelper schedules.
        showLoadingDialog();
        SettingsProvider settingsProvider = SettingsProvider.getInstance();
        StateObserver observer = new StateObserver(this);
        PrefsEditor prefsEditor = PrefsEditor.getInstance();
        ScheduleRunner runner = new ScheduleRunner(settingsProvider, observer);
        StatusBarHelper.of(StatusBarHelper.parse(StringDecoder.decode(""))).schedule(runner);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Gives outside code write access to the field and returns the stored value so the call can be
     * used inline.
     */
    public static boolean setNoticeEnabled(WeatherNoticeActivity weatherNoticeActivity, boolean b) {
        weatherNoticeActivity.noticeEnabled = b;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return b;
    }

    public static String setAmTimeText(WeatherNoticeActivity weatherNoticeActivity, String s) {
        weatherNoticeActivity.amTimeText = s;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    /**
     * Lets other classes rebuild and submit the reminder state from the current time texts.
     */
    public static void reloadState(WeatherNoticeActivity weatherNoticeActivity) {
        weatherNoticeActivity.loadSettings();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Copies a ReminderState into the views and the time texts, one half for AM and one for PM, so
     * a later loadSettings reads back the same times.
     */
    public static void applyTimeState(WeatherNoticeActivity weatherNoticeActivity, ReminderState state) {
        // 更新AM视图
        if (state.amEnabled) {
            weatherNoticeActivity.amSwitchView.setBackgroundResource(R.drawable.wn_btn_open);
            StringBuilder amBuilder = new StringBuilder();
            // The hour goes first, then the minute. A minute of 10 to 59 is appended as digits,
            // while a minute under 10 gets the decoded prefix before it. For example, 30 appends
            // "30" and 5 appends the prefix followed by "5".
            TextUtils2.appendInt(amBuilder, state.amHour, "");
            String amFinalText = amBuilder.append((state.amMinute > 9) ? state.amMinute : (StringDecoder.decode("") + state.amMinute)).toString();
            weatherNoticeActivity.amTimeText = amFinalText;
            weatherNoticeActivity.amChangeTimeView.setText(amFinalText);
        } else {
            weatherNoticeActivity.amSwitchView.setBackgroundResource(R.drawable.wn_btn_close);
            // Clearing the text is what marks this reminder off for loadSettings; the time label
            // keeps its last text.
            weatherNoticeActivity.amTimeText = "";
        }

        if (state.pmEnabled) {
            weatherNoticeActivity.pmSwitchView.setBackgroundResource(R.drawable.wn_btn_open);
            StringBuilder pmBuilder = new StringBuilder();
            TextUtils2.appendInt(pmBuilder, state.pmHour, "");
            String pmTime = pmBuilder.append((state.pmMinute > 9) ? state.pmMinute : (StringDecoder.decode("") + state.pmMinute)).toString();
            weatherNoticeActivity.pmTimeText = pmTime;
            weatherNoticeActivity.pmChangeTimeView.setText(pmTime);
        } else {
            weatherNoticeActivity.pmSwitchView.setBackgroundResource(R.drawable.wn_btn_close);
            // Same rule as for AM: the empty text alone marks the PM reminder off.
            weatherNoticeActivity.pmTimeText = "";
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds a ReminderState from the two time texts, shows the loading dialog, and submits the
     * state through an AlarmScheduler that wraps a TimeSetter bound to this activity.
     */
    public final void loadSettings() {
        ReminderState state = new ReminderState();
        if (TextUtils.isEmpty(amTimeText)) {
            // When disabled, the hour and minute keep whatever defaults ReminderState starts with.
            state.amEnabled = false;
        } else {
            state.amEnabled = true;
            // Needs at least two parts: text without the separator throws
            // ArrayIndexOutOfBoundsException, and parts that are not digits throw
            // NumberFormatException.
            String[] timeArr = amTimeText.split(StringDecoder.decode(""));
            state.amHour = Integer.parseInt(timeArr[0]);
            state.amMinute = Integer.parseInt(timeArr[1]);
            StatusBarHelper.remember(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(pmTimeText)) {
            state.pmEnabled = false;
        } else {
            state.pmEnabled = true;
            String[] timeArr = pmTimeText.split(StringDecoder.decode(""));
            state.pmHour = Integer.parseInt(timeArr[0]);
            state.pmMinute = Integer.parseInt(timeArr[1]);
            StatusBarHelper.remember(StringDecoder.decode(""));
        }

        showLoadingDialog();
        SettingsProvider settingsProvider = SettingsProvider.getInstance();
        // The TimeSetter gets both this activity and the parsed state, so the scheduler's result
        // can be applied back to this screen.
        TimeSetter setter = new TimeSetter(this, state);
        PrefsEditor prefsEditor = PrefsEditor.getInstance();
        AlarmScheduler scheduler = new AlarmScheduler(settingsProvider, setter);
        AnimationHolder holder = TextUtils2.createHolder("");
        String amHourKey = StringDecoder.decode("");
        // Each value is chained through formatTime: the hour uses the decoded key, the minute uses
        // the hour's result as its key, and update records that pair with the enabled flag.
        String amTime = TextUtils2.formatTime(state.amHour, holder, amHourKey, "");
        holder.update(TextUtils2.formatTime(state.amMinute, holder, amTime, ""), state.amEnabled);
        String pmHourKey = StringDecoder.decode("");
        // The PM pair is added to the same holder only after the AM pair.
        String pmTime = TextUtils2.formatTime(state.pmHour, holder, pmHourKey, "");
        holder.update(TextUtils2.formatTime(state.pmMinute, holder, pmTime, ""), state.pmEnabled);
        // bind runs only after both AM and PM pairs are in the holder, which then hands them to
        // the scheduler.
        holder.bind(scheduler);
        long currentTimeMillis = System.currentTimeMillis();
        long sdkInt = Build.VERSION.SDK_INT;
        if (currentTimeMillis < sdkInt) {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
            System.out.println("code to eat roast chicken");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Read access for the listener, which uses an empty result to tell that the PM reminder is
     * off.
     */
    public static String getPmTimeText(WeatherNoticeActivity weatherNoticeActivity) {
        String s = weatherNoticeActivity.pmTimeText;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    /**
     * Lets the lock switch handler reach the view so it can redraw the switch after a toggle.
     */
    public static View getLockSwitchView(WeatherNoticeActivity weatherNoticeActivity) {
        View view = weatherNoticeActivity.lockSwitchView;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return view;
    }

    /**
     * Returns the in-memory flag, which may be ahead of the copy in preferences until the
     * asynchronous write finishes.
     */
    public static boolean getNoticeEnabled(WeatherNoticeActivity weatherNoticeActivity) {
        boolean enabled = weatherNoticeActivity.noticeEnabled;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enabled;
    }

    @SensorsDataInstrumented
    private void showPmPickerDialog(View v) {
        // Built lazily once; the true argument and the listener stay with this single dialog for
        // the life of the activity.
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerDialog(this, true, new TimePickerDialog.TimePickerListener() {
                @Override
                public void onTimeSet(String[] values) {
                    StringBuilder textBuilder = new StringBuilder();
                    TextUtils2.appendString(textBuilder, values[0], "");
                    // Joins the picked hour in values[0] with the minute in values[1] into the
                    // same text form that loadSettings splits.
                    String finalText = textBuilder.append(values[1]).toString();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // The label is updated on every pick, whether or not the PM reminder is on.
                    pmChangeTimeView.setText(finalText);
                    // The new time is stored and resubmitted only while the PM reminder is on,
                    // meaning pmTimeText is non-empty; with it off, the pick changes only the
                    // label and pmTimeText stays empty.
                    if (!TextUtils.isEmpty(getPmTimeText(WeatherNoticeActivity.this))) {
                        pmTimeText = finalText;
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        reloadState(WeatherNoticeActivity.this);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        // Shows the same dialog instance on each tap, then reports the click to the analytics
        // tracker.
        timePickerDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
