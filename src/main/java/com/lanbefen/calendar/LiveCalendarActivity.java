/*
 * Runs a month-calendar screen. onCreate binds the views, sets the header to today, attaches a
 * painter and change listener to the calendar widget, and subscribes to the view model's
 * CalendarBean LiveData. It then wires the click handlers and, for non-VIP users, requests ads
 * into the frame containers. A date change in the widget goes to the view model, comes back
 * through LiveData and is written into the header and info texts by bindCalendarBean. The title
 * opens a year/month/day picker whose confirmed date is passed to the widget's jumpDate. The
 * anonymous listeners share selectedDate, todayString, isDateValid and redTone through static
 * accessor methods.
 */
package com.lanbefen.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.DateChangeBehavior;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavanix.tools.activity.BaseLoadingActivity;
import com.lanbefen.calendar.view.CustomCalendarPainter;
import com.lanbefen.calendar.view.TimePickerBuilder;
import com.lanbefen.calendar.view.TimePickerView;
import com.lanbefen.calendar.viewmodel.CalendarViewModel;
import com.lanbefen.weather.R;
import com.lanbefen.weather.ViewModelFactory;
import com.lanbefen.weather.model.bean.CalendarBean;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

import unnamed.CustomLayoutListener;
import unnamed.ImageLoader;
import unnamed.TimeSelectChangeListener;
import unnamed.TimeSelectListener;
import unnamed.BuildChecker;
import unnamed.AdListener;
import unnamed.StringDecoder;
import unnamed.AdViewFactory;
import unnamed.CalendarChangeListener;

@Route(path = "/calendar/LiveCalendarActivity")
public class LiveCalendarActivity extends BaseLoadingActivity {


    /**
     * View references filled by bindViews; they stay null until onCreate has run it, and every
     * listener and helper below dereferences them without checks.
     */
    public ImageView backButton;
    public ConstraintLayout actionBar;
    public TextView titleText;
    public ImageView actionIcon;
    public Miui9Calendar calendarView;
    public ConstraintLayout lunarLayout;
    public CalendarViewModel calendarViewModel;
    public ImageView lunarIcon;
    public TextView lunarDateText;
    public TextView weekOfYearText;
    public TextView weekDayText;
    public TextView lunarYearText;
    public TextView nongliMonthText;
    public TextView nongliDayText;
    public ConstraintLayout yijiLayout;
    /**
     * Four ad slots: showAds requests slots 0 to 2 and onStart requests slot 3, both only for
     * non-VIP users.
     */
    public FrameLayout adContainer0;
    public FrameLayout adContainer1;
    public FrameLayout adContainer2;
    public FrameLayout adContainer3;

    public TimePickerView timePicker;
    /**
     * Picks the red or blue drawables and colours for the lunar tag and the picker buttons.
     * bindViews reads it once, so changing it later does not restyle views it already set.
     */
    public boolean redTone = false;

    /**
     * Today in formatDate's pattern; the calendar listener compares the selected date's formatted
     * string against it to decide whether the back-to-today icon shows.
     */
    public String todayString;
    /**
     * Starts as the current instant in initHeader, is replaced by calendar changes and picker
     * selections, and is sent to CalendarDetailActivity as a Serializable.
     */
    public Date selectedDate;

    /**
     * Written by the picker's change listener; while false, the picker's confirm and solar/lunar
     * buttons do nothing.
     */
    public boolean isDateValid = true;


    /**
     * Boxed, so it stays null until one of the picker's solar/lunar buttons is pressed with a
     * valid date.
     */
    public Boolean lunarSelected;
    /**
     * Year, month and day-of-month from the last calendar change; the month is whatever number the
     * widget reports to the listener.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    /**
     * Set from intent extras when the companion ISyringe injector runs, otherwise null; forwarded
     * to ad requests, the image loader and the detail screen.
     */
    @Autowired(name ="activityId")
    public String activityId;

    @Autowired(name ="activityEntrance")
    public String activityEntrance;






    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindViews must run before bindListeners, because the listeners are attached to the views
        // it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_fragment);
        bindViews();
        bindListeners();
        onInitFinished();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to the screen requests slot 3 again. loadAd ignores
        // a null container or an empty id.
        if (!BuildChecker.isVip()) {
            if (adContainer0 != null) {
                String data = StringDecoder.decode("");
                loadAd(adContainer3, data);
            }
        }
    }

    /**
     * Empty hook called last in onCreate, after all views, listeners and ads are set up.
     */
    public void onInitFinished() {
    }

    /**
     * 创建ViewModel
     */
    public CalendarViewModel createViewModel(FragmentActivity activity) {
        // The provider is scoped to the activity, so repeated calls and configuration changes
        // return the same CalendarViewModel instance.
        return ViewModelProviders.of(activity,
                ViewModelFactory.getInstance(activity.getApplication()))
                .get(CalendarViewModel.class);
    }


    public void adjustStatusBar() {
        // The bar grows by the status bar height and is padded on top by the same amount, so its
        // content sits below the status bar. For example, a 48px bar with a 24px status bar
        // becomes 72px tall with 24px top padding. A second call would add the height again.
        int statusHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams lp = actionBar.getLayoutParams();
        lp.height = lp.height + statusHeight;
        actionBar.setPadding(0, statusHeight, 0, 0);
        actionBar.setLayoutParams(lp);
    }

    public final void refreshTodayDate() {
        // todayString is refreshed as well as the calendar, so the today comparison still works if
        // the screen stays open past midnight.
        Date date = new Date(System.currentTimeMillis());
        todayString = formatDate(date);
        setCalendarDate(formatDate(date));
    }

    public final void setupTitleArrow() {
        Drawable subscript = getResources().getDrawable(R.drawable.ic_downopen);
        // setCompoundDrawables draws nothing without bounds; the minimum size places the arrow at
        // its intrinsic size to the right of the title.
        subscript.setBounds(0, 0, subscript.getMinimumWidth(), subscript.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, subscript, null);
    }

    public final String formatTitle(Date date){
        // A new formatter is built on every call, so no SimpleDateFormat is shared. It formats in
        // the default locale and time zone.
        SimpleDateFormat mFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return mFormat.format(date);
    }

    public void bindViews() {
        backButton = findViewById(R.id.back_button);
        actionBar = findViewById(R.id.actionbar);
        titleText = findViewById(R.id.tv_bar_title);
        actionIcon = findViewById(R.id.iv_action);
        actionIcon.setVisibility(View.GONE);
        calendarView = findViewById(R.id.calendarLayout);
        lunarLayout = findViewById(R.id.layout_lundar);
        // Created before observeCalendarBean runs below, which subscribes to this model's
        // LiveData.
        calendarViewModel = createViewModel(this);
        lunarIcon = findViewById(R.id.imageView1);
        lunarDateText = findViewById(R.id.tv_lunardate);
        // The tone is applied once here at bind time.
        if (redTone) {
            lunarIcon.setImageResource(R.drawable.tag_nongli);
            lunarDateText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red_tone_color));
        } else {
            lunarIcon.setImageResource(R.drawable.tag_nongli_blue);
            lunarDateText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.blue_tone_color));
        }
        weekOfYearText = findViewById(R.id.text_weeekofyear);
        weekDayText = findViewById(R.id.text_weeek_day);
        lunarYearText = findViewById(R.id.text_nongli_year);
        nongliMonthText = findViewById(R.id.text_nongli_month);
        nongliDayText = findViewById(R.id.text_nongli_day);
        yijiLayout = findViewById(R.id.ll_yiji);

        // Looked up before showAds runs below, which reads these fields.
        adContainer0 = findViewById(R.id.fl_ad00_container);
        adContainer1 = findViewById(R.id.fl_ad01_container);
        adContainer2 = findViewById(R.id.fl_ad02_container);
        adContainer3 = findViewById(R.id.fl_ad03_container);


        // initHeader sets todayString and selectedDate, which the calendar change listener reads.
        // setupCalendarView must precede observeCalendarBean only in the sense that both need the
        // widget and the model already bound above.
        initHeader();
        setupCalendarView();
        observeCalendarBean();
        bindListeners();
        // VIP status is checked once here; onStart checks it again on each start for slot 3.
        if (!BuildChecker.isVip()) {
            showAds();
        }
        // The image is loaded only when activityEntrance is non-empty, and both routed values are
        // passed to ImageLoader.
        if (!StringUtils.isEmpty(activityEntrance) && !StringUtils.isEmpty(activityEntrance)){
            ImageLoader.with(this).load(activityEntrance,activityId);
        }

    }

    /**
     * 绑定点击事件
     */
    @SuppressLint("CheckResult")
    public final void bindListeners() {
        // finish() only schedules the close, so the tracking call after it still records the
        // click.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        titleText.setOnClickListener(v -> onTitleClick(v));


        // throttleFirst keeps only the first click in each 2-second window, so a double tap opens
        // one detail screen.
        RxView.clicks(yijiLayout).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(LiveCalendarActivity.this, CalendarDetailActivity.class);
                Bundle bundle = new Bundle();
                // Date is Serializable. putExtras merges this bundle into the intent alongside the
                // two string extras.
                bundle.putSerializable(StringDecoder.decode(""), selectedDate);
                intent.putExtra(StringDecoder.decode(""), activityId);
                intent.putExtra(StringDecoder.decode(""), activityEntrance);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        actionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                refreshToday(LiveCalendarActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        // Same detail-screen launch and 2-second throttle as the yiji panel, starting from the
        // lunar panel.
        RxView.clicks(lunarLayout).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(LiveCalendarActivity.this, CalendarDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.decode(""), selectedDate);
                intent.putExtra(StringDecoder.decode(""), activityEntrance);
                intent.putExtra(StringDecoder.decode(""), activityId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Static accessors let the anonymous listeners reach this activity's fields through an
     * explicit instance. Each setter returns the value it has just stored.
     */
    public static void refreshToday(LiveCalendarActivity liveCalendarActivity) {
        liveCalendarActivity.refreshTodayDate();
    }
    public static String formatDateFor(LiveCalendarActivity liveCalendarActivity, Date date ) {
        return liveCalendarActivity.formatDate(date);
    }

    public static String getTodayString(LiveCalendarActivity liveCalendarActivity ) {
        return liveCalendarActivity.todayString ;
    }

    public static void applyCalendarDate(LiveCalendarActivity liveCalendarActivity,String applyCalendarDate) {
        liveCalendarActivity.setCalendarDate(applyCalendarDate);
    }

    public static Date getSelectedDate(LiveCalendarActivity liveCalendarActivity) {
        return liveCalendarActivity.selectedDate;
    }

    public static  TimePickerView getTimePicker(LiveCalendarActivity liveCalendarActivity) {
        return liveCalendarActivity.timePicker;
    }

    public static boolean isDateValid(LiveCalendarActivity liveCalendarActivity ) {
        return liveCalendarActivity.isDateValid;
    }

    public static boolean isRedTone(LiveCalendarActivity liveCalendarActivity ) {
        return liveCalendarActivity.redTone;
    }

    public static Date setSelectedDate(LiveCalendarActivity liveCalendarActivity,Date date) {
        liveCalendarActivity.selectedDate = date;
        return liveCalendarActivity.selectedDate;
    }

    public static boolean setDateValid(LiveCalendarActivity liveCalendarActivity,boolean dateValid) {
        liveCalendarActivity.isDateValid = dateValid;
        return liveCalendarActivity.isDateValid;
    }

    public static int setSelectedYear(LiveCalendarActivity liveCalendarActivity,int selectedYear) {
        liveCalendarActivity.selectedYear = selectedYear;
        return liveCalendarActivity.selectedYear;
    }

    public static int setSelectedMonth(LiveCalendarActivity liveCalendarActivity,int selectedMonth) {
        liveCalendarActivity.selectedMonth = selectedMonth;
        return liveCalendarActivity.selectedMonth;
    }

    public static int setSelectedDay(LiveCalendarActivity liveCalendarActivity,int selectedDay) {
        liveCalendarActivity.selectedDay = selectedDay;
        return liveCalendarActivity.selectedDay;
    }

    public static CalendarViewModel getCalendarViewModel(LiveCalendarActivity liveCalendarActivity ) {
        return liveCalendarActivity.calendarViewModel;
    }

    public static ImageView getActionIcon(LiveCalendarActivity liveCalendarActivity ) {
        return liveCalendarActivity.actionIcon;
    }

    public static FrameLayout getAdContainer3(LiveCalendarActivity liveCalendarActivity ) {
        return liveCalendarActivity.adContainer3;
    }

    public static void updateCalendarInfo(LiveCalendarActivity liveCalendarActivity,CalendarBean calendarDate) {
        // Called for each LiveData update; the bean is drawn onto the screen by bindCalendarBean.
        liveCalendarActivity.bindCalendarBean(calendarDate);
    }

    public static Boolean setLunarSelected(LiveCalendarActivity liveCalendarActivity,Boolean lunarSelected) {
        liveCalendarActivity.lunarSelected = lunarSelected;
        return liveCalendarActivity.lunarSelected;
    }
    /**
     * 顶部标题点击
     */
    @SensorsDataInstrumented
    private void onTitleClick(View v) {
        // Opens the picker first, then records the click with the analytics helper.
        showTimePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showTimePicker() {
        // This local shadows the selectedDate field and holds the current time, so the picker
        // always opens on today, not on the calendar's selection.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: 00 is January and 11 below is December. The time-of-day
        // fields keep the current time.
        startDate.set(1901, 00, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        // A fresh picker is built on every title tap and stored in timePicker, where the layout's
        // buttons find it through getTimePicker.
        timePicker = new TimePickerBuilder(LiveCalendarActivity.this, new TimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date becomes selectedDate, then its formatted string is passed to the
                // calendar widget's jumpDate.
                setSelectedDate(LiveCalendarActivity.this,date);
                applyCalendarDate(LiveCalendarActivity.this,formatDateFor(LiveCalendarActivity.this,date));
                String text = StringDecoder.decode("")+formatDateFor(LiveCalendarActivity.this,date);

            }
        })
                .setTimeSelectChangeListener(new TimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Dates after the decoded millisecond limit mark the selection invalid; it
                        // becomes valid again as soon as the wheels move back to an earlier date.
                        if (date.getTime() > Long.parseLong(StringDecoder.decode(""))) {
                            setDateValid(LiveCalendarActivity.this,false);
                            String text = StringDecoder.decode("")+formatDateFor(LiveCalendarActivity.this,date);
                        } else {
                            setDateValid(LiveCalendarActivity.this,true);
                        }
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_timepick, new CustomLayoutListener() {
                    @Override
                    public void setupLayout(View v) {
                        TextView textView0 = v.findViewById(R.id.tv_solor);
                        TextView textView1 = v.findViewById(R.id.tv_lunar);
                        TextView textView2 = v.findViewById(R.id.tv_cancel);
                        TextView textView3 = v.findViewById(R.id.tv_confirm);
                        // The confirm text colour follows redTone, like the toggle backgrounds
                        // below.
                        textView3.setTextColor(isRedTone(LiveCalendarActivity.this) ? ContextCompat.getColor(getApplicationContext(), R.color.red_tone_text_color) : ContextCompat.getColor(getApplicationContext(), R.color.blue_tone_text_color));
                        //阳历被选中
                        textView0.setBackgroundResource(isRedTone(LiveCalendarActivity.this) ? R.drawable.corner_100_left_half_solid_ffd03f3f : R.drawable.corner_100_left_half_solid_ff3a9bf6);
                        // Initial state shows solar as selected: left half solid, right half
                        // outlined.
                        textView1.setBackgroundResource(isRedTone(LiveCalendarActivity.this) ? R.drawable.corner_100_right_half_stoke_ffd03f3f : R.drawable.corner_100_right_half_stoke_ff3a9bf6);
                        // Each toggle captures both views so it can restyle the pair together.
                        textView0.setOnClickListener(v1 -> onSolarClick(textView0, textView1,v1 ));
                        textView1.setOnClickListener(v1 -> onLunarClick(textView0, textView1, v1));
                        textView2.setOnClickListener(v1 -> onCancelClick(v1));
                        textView3.setOnClickListener(v1 -> onConfirmClick(v1));
                    }
                @SensorsDataInstrumented
                private void onCancelClick(View v) {
                        getTimePicker(LiveCalendarActivity.this).dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                @SensorsDataInstrumented
                private void onConfirmClick(View v) {
                        // With an invalid date the picker stays open and nothing is returned, but
                        // the click is still tracked.
                        if (isDateValid(LiveCalendarActivity.this)) {
                            getTimePicker(LiveCalendarActivity.this).returnData();
                            getTimePicker(LiveCalendarActivity.this).dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                @SensorsDataInstrumented
                private void onLunarClick(TextView textView0, TextView textView1, View v) {
                        // Switches the wheels to the lunar calendar and swaps the styles: left
                        // half outlined, right half solid.
                        if (isDateValid(LiveCalendarActivity.this)) {
                            setLunarSelected(LiveCalendarActivity.this,true);
                            textView0.setBackgroundResource(isRedTone(LiveCalendarActivity.this) ? R.drawable.corner_100_left_half_stroke_ffd03f3f : R.drawable.corner_100_left_half_stroke_ff3a9bf6);
                            textView1.setBackgroundResource(isRedTone(LiveCalendarActivity.this) ? R.drawable.corner_100_right_half_solid_ffd03f3f : R.drawable.corner_100_right_half_solid_ff3a9bf6);
                            textView0.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red_tone_color));
                            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
                            getTimePicker(LiveCalendarActivity.this).setLunarCalendar(true);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v); // 阳历 农历 按钮 点击事件
                    }
                @SensorsDataInstrumented
                private void onSolarClick(TextView textView0, TextView textView1, View v) {
                    // Mirror of the lunar toggle: left half solid, right half outlined, and the
                    // wheels go back to the solar calendar; it is ignored while the date is
                    // invalid.
                    if (isDateValid(LiveCalendarActivity.this)) {
                        setLunarSelected(LiveCalendarActivity.this,false);
                        textView0.setBackgroundResource(isRedTone(LiveCalendarActivity.this) ? R.drawable.corner_100_left_half_solid_ffd03f3f : R.drawable.corner_100_left_half_solid_ff3a9bf6);
                        textView1.setBackgroundResource(isRedTone(LiveCalendarActivity.this) ? R.drawable.corner_100_right_half_stoke_ffd03f3f : R.drawable.corner_100_right_half_stoke_ff3a9bf6);
                        textView0.setTextColor(Color.parseColor(StringDecoder.decode("")));
                        textView1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red_tone_color));
                        getTimePicker(LiveCalendarActivity.this).setLunarCalendar(false);

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            })
            .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
            .setLineSpacingMultiplier(1.8f)
            .setBgColor(Color.parseColor(StringDecoder.decode("")))
            .setOutSideCancelable(false)
            .setContentTextSize(20)
            .setType(new boolean[]{true, true, true, false, false, false})
            .isCenterLabel(false)
            .build();
        // Per the flags above, only the year, month and day wheels are shown. The picker is
        // attached to the content view and cannot be dismissed by tapping outside it.
        timePicker.show();
    }

    public final void initHeader() {
        adjustStatusBar();
        // todayString and selectedDate come from the same instant, so the back-to-today icon
        // starts hidden. The bar is always red with a white title, whatever redTone holds.
        Date date = new Date(System.currentTimeMillis());
        todayString = formatDate(date);
        selectedDate = date;
        titleText.setText(formatTitle(selectedDate));
        titleText.setTextColor(Color.WHITE);
        actionBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red_tone_color));
        setupTitleArrow();
    }

    public final void setupCalendarView() {
        CustomCalendarPainter myCalendarPainter = new CustomCalendarPainter(this);
        calendarView.setCalendarPainter(myCalendarPainter);
        calendarView.setOnCalendarChangedListener(new CalendarChangeListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
                // The new date goes to the view model first, whose LiveData feeds
                // bindCalendarBean; it is then mirrored into this activity's fields.
                CalendarViewModel viewModel = getCalendarViewModel(LiveCalendarActivity.this);
                viewModel.setCalendarBeanLiveData(localDate);
                setSelectedDate(LiveCalendarActivity.this,localDate.toDate());
                setSelectedYear(LiveCalendarActivity.this,year);
                setSelectedMonth(LiveCalendarActivity.this,month);
                setSelectedDay(LiveCalendarActivity.this,localDate.getDayOfMonth());
                // Both sides are formatDate strings, so two instants count as the same day when
                // they format alike. Picking another day shows the icon; returning to today hides
                // it.
                if (!formatDateFor(LiveCalendarActivity.this,getSelectedDate(LiveCalendarActivity.this)).equals(getTodayString(LiveCalendarActivity.this))) {
                    getActionIcon(LiveCalendarActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getActionIcon(LiveCalendarActivity.this).setVisibility(View.GONE);
                }
            }
        });

    }

    public final void bindCalendarBean(CalendarBean calendarBean) {
        // Replaces the title that initHeader and the picker set with the bean's year and month.
        titleText.setText(calendarBean.getYear() + StringDecoder.decode("")
                + calendarBean.getMonth() + StringDecoder.decode(""));
        lunarDateText.setText(calendarBean.getLunarMonth() + calendarBean.getLunarDay());
        weekOfYearText.setText(StringDecoder.decode("")
                + calendarBean.getWeekOfYear() + StringDecoder.decode(""));
        weekDayText.setText(calendarBean.getDayWeek());
        lunarYearText.setText(calendarBean.getLunarYear());
        nongliMonthText.setText(calendarBean.getMonthInGanZhi());
        nongliDayText.setText(calendarBean.getDayInGanZhi());
    }


    public final void loadAd(final ViewGroup container, String adId) {
        // A null container or an empty id returns without creating a request.
        if (container == null || TextUtils.isEmpty(adId)) {
            return;
        }
        // Each call builds its own factory, request and handler. The factory is given the
        // container the ad is rendered into.
        final AdViewFactory factory = new AdViewFactory();
        factory.setContainer(container);
        final XYAdRequest adRequest = new XYAdRequest(adId);
        adRequest.setEntrance(activityEntrance);
        adRequest.setActivityId(activityId);

        final XYAdHandler adHandler = new XYAdHandler(this, adRequest,
                factory);
        adHandler.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only slot 3 is cleared before showing, so a repeat request from a later onStart
                // does not leave the previous ad's views in it.
                if (container == adContainer3) {
                    adContainer3.removeAllViews();
                }
                adHandler.show(LiveCalendarActivity.this);
            }

            @Override
            public void onAdFailed(String error) {

            }

            @Override
            public void onAdExposed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShown() {
                super.onAdShown();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        // The listener is attached before load, so onAdLoaded is in place to call show.
        adHandler.load();
    }


    public final String formatDate(Date date) {
        StringDecoder.decode("");
        String dateTag = StringDecoder.decode("");
        dateTag += date.getTime();
        // The returned string goes to todayString, jumpDate and the today comparison, so all three
        // rely on this one pattern.
        SimpleDateFormat mFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return mFormat.format(date);
    }

    public final void showAds() {
        String firstAdId =  StringDecoder.decode("");
        String secondAdId =  StringDecoder.decode("");
        String thirdAdId = StringDecoder.decode("");

        // Slots 1 and 2 are made visible before loading; slot 0 keeps whatever visibility the
        // layout gives it.
        adContainer1.setVisibility(View.VISIBLE);
        adContainer2.setVisibility(View.VISIBLE);
        loadAd(adContainer0, firstAdId);
        loadAd(adContainer1, secondAdId);
        loadAd(adContainer2, thirdAdId);
    }


    public final void observeCalendarBean() {
        // Owned by this activity's lifecycle, so updates arrive only while it is started and the
        // observer is removed on destroy.
        calendarViewModel.getCalendarBeanLiveData().observe(this, new Observer<CalendarBean>() {
            @Override
            public void onChanged(CalendarBean calendarBean) {
                updateCalendarInfo(LiveCalendarActivity.this,calendarBean);
            }
        });
    }



    public final void setCalendarDate(String dateStr) {
        // Callers in this class pass formatDate output, so the string is in formatDate's pattern.
        calendarView.jumpDate(dateStr);
    }
}
