/*
 * Drives a calendar page. lazyFetchData finds every view, seeds today's date and wires the month
 * calendar, the date picker, the holiday strip, the zodiac selector overlay and the ad slots, then
 * loads solar terms and the zodiac fortune. Date selections go from the Miui9Calendar listener
 * into CalendarViewModel, whose LiveData feeds updateCalendarInfo. Meanwhile selectedDate,
 * currentDateString and the year, month and day fields hold the shared selection. A zodiac choice
 * stores an index in selectedStar and PrefsStore, then fetches a fortune that is drawn as rows of
 * star images. Ad requests are paced through refreshAdIfNeeded and refreshRunnable on
 * TaskScheduler, using lastAdTime, hiddenFromUser and adLoaded.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.telravik.tool.network.response.IResponse;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.DateChangeBehavior;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.lanbefen.calendar.net.bean.ChineseSolarTermBean;
import com.lanbefen.calendar.net.bean.StarItemBean;
import com.lanbefen.calendar.net.bean.ZodiacFortuneBean;
import com.lanbefen.calendar.view.CustomCalendarPainter;
import com.lanbefen.calendar.view.TimePickerBuilder;
import com.lanbefen.calendar.view.TimePickerView;
import com.lanbefen.calendar.viewmodel.CalendarDetailViewModel;
import com.lanbefen.calendar.viewmodel.CalendarViewModel;
import com.obraren.calendar.HolidayActivity;
import com.obraren.calendar.viewmodel.HolidayViewModel;
import com.lanbefen.weather.R;
import com.lanbefen.weather.ViewModelFactory;
import com.lanbefen.weather.model.bean.CalendarBean;
import com.cyridor.yun.common.base.common.ad.XYAdPath;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

import unnamed.CustomLayoutListener;
import unnamed.AppContextProvider;
import unnamed.PrefsStore;
import unnamed.ImageDownloader;
import unnamed.AdUpdateCallback;
import unnamed.ImageLoader;
import unnamed.PackageUnlockGuard;
import unnamed.TimeSelectChangeListener;
import unnamed.EventReporter;
import unnamed.SolarTermRepository;
import unnamed.TimeSelectListener;
import unnamed.CommodityRepoProvider;
import unnamed.MemberBean;
import unnamed.TaskScheduler;
import unnamed.EventTracker2;
import unnamed.AdContainerView;
import unnamed.AdListener;
import unnamed.ZodiacState;
import unnamed.StringDecoder;
import unnamed.AdViewFactory;
import unnamed.AnalyticsSdk;
import unnamed.CalendarChangeListener;

/**
 * Registered with ARouter under this path so other modules can build it by route. As an
 * AdUpdateCallback it receives ad path updates in onAdUpdated, which only change appViewModel.
 */
@Route(path = "/calendar/CalendarFragment")
public class CalendarFragment extends LayoutBaseFragment implements AdUpdateCallback {
    /**
     * Bound to the second money-star image in initViews and written only by setMoneyStars, in the
     * second position of that row.
     */
    public ImageView insertAdCloseCount;
    /**
     * Shows the day in GanZhi, written by updateCalendarInfo from each CalendarBean.
     */
    public TextView cityKey;
    public TextView dayWeekView;
    public TextView resumed;
    /**
     * Bound to the fourth ad container. onVisible loads an ad into it, onAdLoaded clears it before
     * showing and onMemberChanged hides it.
     */
    public FrameLayout adapter;
    /**
     * Bound to the first summary-star image and written by setSummaryStars as the first of that
     * row of five.
     */
    public ImageView cityCode;
    public ConstraintLayout actionBar;
    public TextView jiText;
    /**
     * Calendar month reported by the latest onCalendarChanged, written together with year and
     * dayOfMonth.
     */
    public int month;
    public LinearLayout juxieLayout;
    public LinearLayout moreLayout;
    public ImageView refreshDisposable;
    public ImageView adapterVisible;
    public FrameLayout adContainer00;
    public TextView solarTermResidueTime2;
    public ImageView userVisible;
    public ImageView starIcon;
    public ImageView loveStar3;
    public TextView lastRefreshTime;
    public ImageView summaryStar3;
    public TextView setStarText;
    public ImageView closeButton;
    public TextView solarTermName3;
    public ConstraintLayout dialogLayout;
    public Miui9Calendar calendarView;
    public TextView yiText;
    public ImageView summaryStar4;
    public ImageView position;
    public LinearLayout widgetService;
    public TextView starName;
    public TextView solarTermTime3;
    public ImageView loveStar5;
    /**
     * The date the page currently shows. initToday, each calendar change and each picker selection
     * set it, and it is read for the yi and ji lookups and sent to CalendarDetailActivity.
     */
    public Date selectedDate;
    public FrameLayout adContainer02;
    public LinearLayout shuangyuLayout;
    public TextView solarTermName1;
    public int year;
    public ImageView summaryStar2;
    public ImageView workStar1;
    public LinearLayout chunvLayout;
    public TextView solarTermResidueTime3;
    public ImageView loveStar4;
    public TextView starTime;
    public TextView weekOfYearText;
    public LinearLayout shiziLayout;
    public FrameLayout adContainer01;
    public TextView lunarDateText;
    /**
     * Stays null until the user taps the solar or lunar toggle in the picker, then holds FALSE or
     * TRUE for the mode last chosen.
     */
    public Boolean isLunarSelected;
    public LinearLayout shuangziLayout;
    public CalendarViewModel calendarViewModel;
    public LinearLayout mojieLayout;
    /**
     * Wall-clock milliseconds of the latest ad load, show, failure or timeout. Zero means no
     * attempt yet, which lets refreshAdIfNeeded post a request at once.
     */
    public long lastAdTime;
    public ImageView workStar3;
    /**
     * Today's date as formatted by formatDateWithTime. onCalendarChanged compares it with each
     * selected date to show or hide the return-to-today button, and refreshToday renews it.
     */
    public String currentDateString;
    public LinearLayout jinniuLayout;
    public TextView isShown;
    public LinearLayout tianchengLayout;
    /**
     * Ad path built once in initViews from appViewModel and passed to every XYAdRequest made by
     * loadAd.
     */
    public XYAdPath viewModel;
    public LinearLayout baiyangLayout;
    public ViewGroup tabIndex;
    public ImageView workStar2;
    public ImageView solarTermIcon1;
    public ImageView loveStar1;
    /**
     * A new picker is built on each title tap. The toggle, confirm and cancel handlers act on
     * whichever instance was built last.
     */
    public TimePickerView timePicker;
    public TextView solarTermTime2;
    public ImageView visibleCache;
    public TextView cityId;
    public ImageView moneyStar4;
    public ImageView workStar4;
    public ImageView moneyStar3;
    public TextView locationName;
    public TextView generalText;
    public ConstraintLayout lunarLayout;
    public LinearLayout shuipingLayout;
    public TextView titleText;
    public CalendarDetailViewModel detailViewModel;
    public LinearLayout tianxieLayout;
    public LinearLayout sheshouLayout;
    public ImageView loveStar2;
    public ImageView summaryStar5;
    public ImageView workStar5;
    public int dayOfMonth;
    public ImageView backgroundView;
    public ImageView moneyStar1;
    /**
     * Gates the picker's confirm button and its solar and lunar toggles. The change listener turns
     * it off while the scrolled date is past the decoded limit and back on otherwise; it starts
     * true.
     */
    public boolean pendingResumes = true;
    /**
     * Picks the red resources when true and the blue ones when false, for the picker buttons and
     * the lunar tag set up in initViews.
     */
    public boolean needsRefresh = false;
    /**
     * Ad path text, replaced in onAdUpdated and read by initViews when it builds viewModel. An
     * update that arrives after initViews reaches no request until initViews runs again.
     */
    public String appViewModel = "";
    /**
     * Index into starItems of the chosen zodiac, 0 to 11 from the selector handlers. lazyFetchData
     * and onVisible reload it from ZodiacState.
     */
    public int selectedStar = 0;
    /**
     * JSON text that loadSolarTerms parses into starItems each time it runs.
     */
    public String starJson = StringDecoder.lookup("");
    /**
     * Zodiac entries in the same order as the selector handlers' indices, so
     * starItems.get(selectedStar) is the sign whose layout was tapped.
     */
    public ArrayList<StarItemBean> starItems = new ArrayList<>();
    /**
     * Set when an ad is closed. Once it is true, refreshAdIfNeeded schedules no further loads for
     * the life of this instance.
     */
    public boolean adLoaded = false;
    /**
     * True while the page is not visible to the user, so refresh checks that fire late give up
     * instead of loading ads off screen.
     */
    public boolean hiddenFromUser = false;
    /**
     * A single shared instance, so that TaskScheduler.removeCallbacks in setUserVisibleHint,
     * onDestroyView and onAdClosed can cancel a posted showAdArea.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            showAdArea();
        }
    };

    /**
     * Opens the zodiac selector overlay and records the event, then reports the click to the
     * analytics helper as every handler here does.
     */
    @SensorsDataInstrumented
    private void onSetStarClick(View view) {
        dialogLayout.setVisibility(View.VISIBLE);
        EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for tianxieLayout. It selects index 10, the same position getStarIconRes gives the
     * tianxie icon, fetches that fortune and hides the overlay.
     */
    @SensorsDataInstrumented
    private void onStarCloseClick(View view) {
        selectedStar = 10;
        updateStarData(10);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for shuangyuLayout. The index is stored in selectedStar before the fetch so that
     * onAdSlotClick later builds its URL with it; the overlay closes without waiting for the
     * reply.
     */
    @SensorsDataInstrumented
    private void onSelectTwoClick(View view) {
        selectedStar = 2;
        updateStarData(2);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A tap on the overlay background closes it and leaves the current selection unchanged.
     */
    @SensorsDataInstrumented
    private void onDialogClick(View view) {
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds a fresh date picker on every title tap and shows it, so picker state is not kept
     * between openings.
     */
    @SensorsDataInstrumented
    private void onTitleClick(View view) {
        initTimePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The URL puts selectedStar between two decoded parts, and AnalyticsSdk.isEnabled chooses
     * which pair of parts is used. The result is handed to EventReporter.showDialog for the
     * current activity.
     */
    @SensorsDataInstrumented
    private void onAdSlotClick(View view) {
        EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""));
        String url = AnalyticsSdk.isEnabled()
                ? StringDecoder.lookup("") + selectedStar + StringDecoder.lookup("")
                : StringDecoder.lookup("") + selectedStar + StringDecoder.lookup("");
        EventReporter.showDialog(getActivity(), url, true, false, "", true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same effect as onDialogClick, reached from the close icon inside the overlay.
     */
    @SensorsDataInstrumented
    private void onCloseDialogClick(View view) {
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for juxieLayout: selects index 6 and closes the overlay.
     */
    @SensorsDataInstrumented
    private void onSelectSixClick(View view) {
        selectedStar = 6;
        updateStarData(6);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for tianchengLayout: selects index 9 and closes the overlay.
     */
    @SensorsDataInstrumented
    private void onSelectNineClick(View view) {
        selectedStar = 9;
        updateStarData(9);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for jinniuLayout: selects index 4 and closes the overlay.
     */
    @SensorsDataInstrumented
    private void onSelectFourClick(View view) {
        selectedStar = 4;
        updateStarData(4);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for baiyangLayout: selects index 3 and closes the overlay.
     */
    @SensorsDataInstrumented
    private void onSelectThreeClick(View view) {
        selectedStar = 3;
        updateStarData(3);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for shuangziLayout: selects index 5 and closes the overlay.
     */
    @SensorsDataInstrumented
    private void onSelectFiveClick(View view) {
        selectedStar = 5;
        updateStarData(5);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for mojieLayout: selects index 0 and closes the overlay.
     */
    @SensorsDataInstrumented
    private void onSelectZeroClick(View view) {
        selectedStar = 0;
        updateStarData(0);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for shiziLayout: selects index 7 and closes the overlay.
     */
    @SensorsDataInstrumented
    private void onSelectSevenClick(View view) {
        selectedStar = 7;
        updateStarData(7);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 根据星座标识返回对应图标
    public static int getStarIconRes(String icon) {
        // Stays zero when the icon matches none of the twelve keys, so callers get no resource
        // rather than an exception. A null icon throws from hashCode before any matching.
        int iconRes = 0;
        int index;
        // The hash narrows the input to one candidate key and equals confirms it. Two strings that
        // share a hash therefore cannot land on the wrong index, and a mismatch leaves -1.
        switch (icon.hashCode()) {
            case -1762450889:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1324717326:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -1159921493:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -341253685:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -186600010:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -186599991:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -179150693:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 94642808:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 101497449:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 104075812:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 109407971:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 2057945003:
                if (icon.equals(StringDecoder.lookup(""))) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // The index order matches the selector handlers, 0 for mojie through 10 for tianxie and 11
        // for sheshou, so one index stands for the same sign in both places.
        switch (index) {
            case 0:
                iconRes = R.drawable.ic_mojie;
                break;
            case 1:
                iconRes = R.drawable.ic_shuiping;
                break;
            case 2:
                iconRes = R.drawable.ic_shuangyu;
                break;
            case 3:
                iconRes = R.drawable.ic_baiyang;
                break;
            case 4:
                iconRes = R.drawable.ic_jinniu;
                break;
            case 5:
                iconRes = R.drawable.ic_shuangzi;
                break;
            case 6:
                iconRes = R.drawable.ic_juxie;
                break;
            case 7:
                iconRes = R.drawable.ic_shizi;
                break;
            case 8:
                iconRes = R.drawable.ic_chunv;
                break;
            case 9:
                iconRes = R.drawable.ic_tiancheng;
                break;
            case 10:
                iconRes = R.drawable.ic_tianxie;
                break;
            case 11:
                iconRes = R.drawable.ic_sheshou;
                break;
            default:
                break;
        }
        return iconRes;
    }

    /**
     * Handler for sheshouLayout: selects index 11 and closes the overlay.
     */
    @SensorsDataInstrumented
    private void onSelectElevenClick(View view) {
        selectedStar = 11;
        updateStarData(11);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for shuipingLayout: selects index 1 and closes the overlay.
     */
    @SensorsDataInstrumented
    private void onSelectOneClick(View view) {
        selectedStar = 1;
        updateStarData(1);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for chunvLayout: selects index 8 and closes the overlay.
     */
    @SensorsDataInstrumented
    private void onSelectEightClick(View view) {
        selectedStar = 8;
        updateStarData(8);
        dialogLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs for each value of the member LiveData, and the bean itself is not read. When the guard
     * allows no guide, all four ad containers are hidden, and any exception raised while doing so
     * is ignored.
     */
    private void onMemberChanged(MemberBean bean) {
        if (!PackageUnlockGuard.INSTANCE.canShowGuide()) {
            try {
                adContainer00.setVisibility(View.GONE);
                adContainer01.setVisibility(View.GONE);
                adContainer02.setVisibility(View.GONE);
                adapter.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Records the event and opens SolarTermsActivity, which is not passed the selected date.
     */
    @SensorsDataInstrumented
    private void onSolarTermsMoreClick(View view) {
        EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""));
        startActivity(new Intent(getActivity(), SolarTermsActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void lazyFetchData() {
        // Read before loadSolarTerms, which ends by fetching the fortune for this index.
        selectedStar = ZodiacState.selectedIndex;
        // Must come first, because every later call here touches fields that initViews binds.
        initViews();
        initClickListeners();
        loadSolarTerms();
        // Observed with the view lifecycle, so the subscription ends when the view is destroyed
        // and is created again on the next lazyFetchData.
        CommodityRepoProvider.INSTANCE.getMemberLiveData()
                .observe(getViewLifecycleOwner(), bean -> onMemberChanged(bean));
    }

    @Override
    public void onVisible() {
        // Each time the page becomes visible it reloads solar terms and the fortune, so a zodiac
        // chosen elsewhere through ZodiacState shows up here.
        super.onVisible();
        // A non-null adContainer00 shows that initViews has run, which also bound adapter, the
        // container that actually receives this ad.
        if (PackageUnlockGuard.INSTANCE.canShowGuide() && adContainer00 != null) {
            loadAd(adapter, StringDecoder.lookup(""));
        }
        selectedStar = ZodiacState.selectedIndex;
        loadSolarTerms();
        EventTracker2.trackPageView(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility is tracked in hiddenFromUser so that refreshAdIfNeeded and its delayed
        // retries can tell whether loading is still wanted.
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible clears the flag and may start an ad request at once or after the
        // 30-second spacing.
        if (isVisibleToUser) {
            hiddenFromUser = false;
            refreshAdIfNeeded();
        } else {
            // Only refreshRunnable is cancelled. A pending two-second retry still runs, but it
            // returns at once because hiddenFromUser is now true, which ends that retry chain.
            hiddenFromUser = true;
            TaskScheduler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        // After this the view is gone, so any pending retry also stops on its getView() check.
        super.onDestroyView();
        TaskScheduler.removeCallbacks(refreshRunnable);
    }

    /**
     * Fills the header and the lunar panel from a CalendarBean. Yi and ji come from
     * detailViewModel for selectedDate, so selectedDate must already hold the same day, as
     * onCalendarChanged arranges before it updates the view model.
     */
    public final void updateCalendarInfo(CalendarBean calendarBean) {
        // Year and month are joined with decoded separator text, and initToday's short format is
        // replaced on the first update.
        titleText.setText(calendarBean.getYear() + StringDecoder.lookup("") + calendarBean.getMonth() + StringDecoder.lookup(""));
        lunarDateText.setText(calendarBean.getLunarMonth() + calendarBean.getLunarDay());
        weekOfYearText.setText(StringDecoder.lookup("") + calendarBean.getWeekOfYear() + StringDecoder.lookup(""));
        dayWeekView.setText(calendarBean.getDayWeek());
        cityId.setText(calendarBean.getLunarYear());
        locationName.setText(calendarBean.getMonthInGanZhi());
        cityKey.setText(calendarBean.getDayInGanZhi());
        yiText.setText(detailViewModel.getYi(selectedDate));
        jiText.setText(detailViewModel.getJi(selectedDate));
    }

    public final void refreshAdIfNeeded() {
        // Nothing is scheduled while the page is hidden, after an ad was closed, or when there is
        // no view, so posts stop once the page leaves.
        if (!hiddenFromUser && !adLoaded && getView() != null) {
            // For example, if lastAdTime was 10 000 ms ago, the check is re-posted every 2 s about
            // ten times until 30 s have passed, and then refreshRunnable is posted. If lastAdTime
            // is 0, it is posted at once.
            long currentTime = System.currentTimeMillis();
            long lastTime = lastAdTime;
            // 30 秒内刚请求过广告，延迟 2 秒再检查
            if (currentTime - lastTime < 30000L && lastTime > 0L) {
                TaskScheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdIfNeeded();
                    }
                }, 2000L);
            } else {
                // refreshRunnable runs showAdArea, which loads into adContainer01. That ad's show,
                // failure and timeout callbacks call back here, so ads rotate about every 30 s
                // while the page is visible.
                TaskScheduler.post(refreshRunnable);
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void initClickListeners() {
        // A title tap opens the date picker through onTitleClick.
        titleText.setOnClickListener(view -> onTitleClick(view));
        // Taps on the yi/ji block pass through throttleFirst, so only the first tap in each two
        // seconds opens the detail screen and quick double taps do not stack activities.
        Observable<Object> observable = RxView.clicks(tabIndex);
        TimeUnit unit = TimeUnit.SECONDS;
        observable.throttleFirst(2L, unit).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // selectedDate is read when the tap is handled, so the detail screen opens on the
                // date shown at that moment, under a decoded extra key.
                Intent intent = new Intent(getActivity(), CalendarDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.lookup(""), selectedDate);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The return-to-today icon is visible only while another day is selected; its tap calls
        // refreshToday.
        adapterVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                refreshToday();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The lunar panel uses the same two-second throttle and opens the same detail screen,
        // recording an event first.
        RxView.clicks(lunarLayout)
                .throttleFirst(2L, unit).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""));
                Intent intent = new Intent(getActivity(), CalendarDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.lookup(""), selectedDate);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The two more-links lead to the solar terms list and to the fortune page for the current
        // selectedStar.
        moreLayout.setOnClickListener(view -> onSolarTermsMoreClick(view));
        widgetService.setOnClickListener(view -> onAdSlotClick(view));
        setStarText.setOnClickListener(view -> onSetStarClick(view));
        dialogLayout.setOnClickListener(view -> onDialogClick(view));
        closeButton.setOnClickListener(view -> onCloseDialogClick(view));
        // The twelve layout-to-handler pairings fix the index order that starItems and
        // getStarIconRes follow.
        mojieLayout.setOnClickListener(view -> onSelectZeroClick(view));
        shuipingLayout.setOnClickListener(view -> onSelectOneClick(view));
        shuangyuLayout.setOnClickListener(view -> onSelectTwoClick(view));
        baiyangLayout.setOnClickListener(view -> onSelectThreeClick(view));
        jinniuLayout.setOnClickListener(view -> onSelectFourClick(view));
        shuangziLayout.setOnClickListener(view -> onSelectFiveClick(view));
        juxieLayout.setOnClickListener(view -> onSelectSixClick(view));
        shiziLayout.setOnClickListener(view -> onSelectSevenClick(view));
        chunvLayout.setOnClickListener(view -> onSelectEightClick(view));
        tianchengLayout.setOnClickListener(view -> onSelectNineClick(view));
        tianxieLayout.setOnClickListener(view -> onStarCloseClick(view));
        sheshouLayout.setOnClickListener(view -> onSelectElevenClick(view));
    }

    /**
     * The result feeds both the today comparison in onCalendarChanged and calendarView.jumpDate.
     * Its pattern must stay one that jumpDate accepts, and equal strings are what counts as the
     * same day.
     */
    public final String formatDateWithTime(Date date) {
        StringDecoder.lookup("");
        String timestamp = StringDecoder.lookup("") + date.getTime();
        return new SimpleDateFormat(StringDecoder.lookup("")).format(date);
    }

    /**
     * Saves the index to PrefsStore under a decoded key before the request returns, so the choice
     * is kept even if the fetch fails. The index must fall inside starItems, or get throws.
     */
    public final void updateStarData(final int index) {
        ArrayList<StarItemBean> list = starItems;
        // A null or empty starItems, as when starJson yields no entries, skips both the save and
        // the request.
        if (list != null && list.size() > 0) {
            PrefsStore.putInt(StringDecoder.lookup(""), index);
            SolarTermRepository.getInstance().getZodiacFortune(starItems.get(index).icon, new IResponse<ZodiacFortuneBean>() {
                @Override
                public void onSuccess(ZodiacFortuneBean data) {
                    // A reply without day data, or a failure, leaves the previous fortune on
                    // screen. starItems is read again here, so the view shows whatever entry sits
                    // at index when the reply arrives.
                    if (data != null && data.getDay() != null) {
                        starIcon.setImageResource(getStarIconRes(starItems.get(index).icon));
                        starName.setText(starItems.get(index).name);
                        starTime.setText(starItems.get(index).time);
                        generalText.setText(data.getDay().getGeneral_txt());
                        setSummaryStars(data.getDay().getSummary_star());
                        setMoneyStars(data.getDay().getMoney_star());
                        setLoveStars(data.getDay().getLove_star());
                        setWorkStars(data.getDay().getWork_star());
                    }
                }

                @Override
                public void onFailure(String err, String msg) {
                }
            });
        }
    }

    /**
     * initToday uses this format for the first title text, before any CalendarBean arrives.
     */
    public final String formatDateShort(Date date) {
        return new SimpleDateFormat(StringDecoder.lookup("")).format(date);
    }

    /**
     * Maps a rating string to a count c from 0 to 5. The first c of the five summary images get
     * ic_xingxing1 and the rest get ic_xingxing2; for example c of 3 sets cityCode, summaryStar2
     * and summaryStar3 to ic_xingxing1. An unknown string changes nothing, and null throws.
     */
    public final void setSummaryStars(String stars) {
        int c;
        // As in getStarIconRes, the hash picks a candidate and equals confirms it, and anything
        // else falls to -1.
        switch (stars.hashCode()) {
            case 48:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case 49:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 50:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 51:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case 52:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 53:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // Each case sets all five images, so a lower rating after a higher one resets the trailing
        // images too.
        switch (c) {
            case 0:
                cityCode.setImageResource(R.drawable.ic_xingxing2);
                summaryStar2.setImageResource(R.drawable.ic_xingxing2);
                summaryStar3.setImageResource(R.drawable.ic_xingxing2);
                summaryStar4.setImageResource(R.drawable.ic_xingxing2);
                summaryStar5.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 1:
                cityCode.setImageResource(R.drawable.ic_xingxing1);
                summaryStar2.setImageResource(R.drawable.ic_xingxing2);
                summaryStar3.setImageResource(R.drawable.ic_xingxing2);
                summaryStar4.setImageResource(R.drawable.ic_xingxing2);
                summaryStar5.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 2:
                cityCode.setImageResource(R.drawable.ic_xingxing1);
                summaryStar2.setImageResource(R.drawable.ic_xingxing1);
                summaryStar3.setImageResource(R.drawable.ic_xingxing2);
                summaryStar4.setImageResource(R.drawable.ic_xingxing2);
                summaryStar5.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 3:
                cityCode.setImageResource(R.drawable.ic_xingxing1);
                summaryStar2.setImageResource(R.drawable.ic_xingxing1);
                summaryStar3.setImageResource(R.drawable.ic_xingxing1);
                summaryStar4.setImageResource(R.drawable.ic_xingxing2);
                summaryStar5.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 4:
                cityCode.setImageResource(R.drawable.ic_xingxing1);
                summaryStar2.setImageResource(R.drawable.ic_xingxing1);
                summaryStar3.setImageResource(R.drawable.ic_xingxing1);
                summaryStar4.setImageResource(R.drawable.ic_xingxing1);
                summaryStar5.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 5:
                cityCode.setImageResource(R.drawable.ic_xingxing1);
                summaryStar2.setImageResource(R.drawable.ic_xingxing1);
                summaryStar3.setImageResource(R.drawable.ic_xingxing1);
                summaryStar4.setImageResource(R.drawable.ic_xingxing1);
                summaryStar5.setImageResource(R.drawable.ic_xingxing1);
                return;
            default:
                return;
        }
    }

    /**
     * Same mapping as setSummaryStars, but for the love row with ic_aiqing1 and ic_aiqing2. For
     * example a rating matched as 2 sets loveStar1 and loveStar2 to ic_aiqing1 and the other three
     * to ic_aiqing2.
     */
    public final void setLoveStars(String stars) {
        int c;
        switch (stars.hashCode()) {
            case 48:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case 49:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 50:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 51:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case 52:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 53:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // An unmatched rating returns here with all five love images left as they were.
        switch (c) {
            case 0:
                loveStar1.setImageResource(R.drawable.ic_aiqing2);
                loveStar2.setImageResource(R.drawable.ic_aiqing2);
                loveStar3.setImageResource(R.drawable.ic_aiqing2);
                loveStar4.setImageResource(R.drawable.ic_aiqing2);
                loveStar5.setImageResource(R.drawable.ic_aiqing2);
                return;
            case 1:
                loveStar1.setImageResource(R.drawable.ic_aiqing1);
                loveStar2.setImageResource(R.drawable.ic_aiqing2);
                loveStar3.setImageResource(R.drawable.ic_aiqing2);
                loveStar4.setImageResource(R.drawable.ic_aiqing2);
                loveStar5.setImageResource(R.drawable.ic_aiqing2);
                return;
            case 2:
                loveStar1.setImageResource(R.drawable.ic_aiqing1);
                loveStar2.setImageResource(R.drawable.ic_aiqing1);
                loveStar3.setImageResource(R.drawable.ic_aiqing2);
                loveStar4.setImageResource(R.drawable.ic_aiqing2);
                loveStar5.setImageResource(R.drawable.ic_aiqing2);
                return;
            case 3:
                loveStar1.setImageResource(R.drawable.ic_aiqing1);
                loveStar2.setImageResource(R.drawable.ic_aiqing1);
                loveStar3.setImageResource(R.drawable.ic_aiqing1);
                loveStar4.setImageResource(R.drawable.ic_aiqing2);
                loveStar5.setImageResource(R.drawable.ic_aiqing2);
                return;
            case 4:
                loveStar1.setImageResource(R.drawable.ic_aiqing1);
                loveStar2.setImageResource(R.drawable.ic_aiqing1);
                loveStar3.setImageResource(R.drawable.ic_aiqing1);
                loveStar4.setImageResource(R.drawable.ic_aiqing1);
                loveStar5.setImageResource(R.drawable.ic_aiqing2);
                return;
            case 5:
                loveStar1.setImageResource(R.drawable.ic_aiqing1);
                loveStar2.setImageResource(R.drawable.ic_aiqing1);
                loveStar3.setImageResource(R.drawable.ic_aiqing1);
                loveStar4.setImageResource(R.drawable.ic_aiqing1);
                loveStar5.setImageResource(R.drawable.ic_aiqing1);
                return;
            default:
                return;
        }
    }

    /**
     * Extends the action bar under the status bar. Its height and top padding both grow by the
     * status bar height: for example a 120 px bar with a 72 px status bar becomes 192 px tall with
     * 72 px top padding. Each call adds again, so it should run once per view.
     */
    public void adjustStatusBarHeight() {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = actionBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        actionBar.setPadding(0, statusBarHeight, 0, 0);
        actionBar.setLayoutParams(layoutParams);
    }

    /**
     * Same mapping for the work row, using workStar1 to workStar5 with ic_xingxing1 for the first
     * c images and ic_xingxing2 for the rest.
     */
    public final void setWorkStars(String stars) {
        int c;
        switch (stars.hashCode()) {
            case 48:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case 49:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 50:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 51:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case 52:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 53:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // An unmatched rating leaves the work images unchanged.
        switch (c) {
            case 0:
                workStar1.setImageResource(R.drawable.ic_xingxing2);
                workStar2.setImageResource(R.drawable.ic_xingxing2);
                workStar3.setImageResource(R.drawable.ic_xingxing2);
                workStar4.setImageResource(R.drawable.ic_xingxing2);
                workStar5.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 1:
                workStar1.setImageResource(R.drawable.ic_xingxing1);
                workStar2.setImageResource(R.drawable.ic_xingxing2);
                workStar3.setImageResource(R.drawable.ic_xingxing2);
                workStar4.setImageResource(R.drawable.ic_xingxing2);
                workStar5.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 2:
                workStar1.setImageResource(R.drawable.ic_xingxing1);
                workStar2.setImageResource(R.drawable.ic_xingxing1);
                workStar3.setImageResource(R.drawable.ic_xingxing2);
                workStar4.setImageResource(R.drawable.ic_xingxing2);
                workStar5.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 3:
                workStar1.setImageResource(R.drawable.ic_xingxing1);
                workStar2.setImageResource(R.drawable.ic_xingxing1);
                workStar3.setImageResource(R.drawable.ic_xingxing1);
                workStar4.setImageResource(R.drawable.ic_xingxing2);
                workStar5.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 4:
                workStar1.setImageResource(R.drawable.ic_xingxing1);
                workStar2.setImageResource(R.drawable.ic_xingxing1);
                workStar3.setImageResource(R.drawable.ic_xingxing1);
                workStar4.setImageResource(R.drawable.ic_xingxing1);
                workStar5.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 5:
                workStar1.setImageResource(R.drawable.ic_xingxing1);
                workStar2.setImageResource(R.drawable.ic_xingxing1);
                workStar3.setImageResource(R.drawable.ic_xingxing1);
                workStar4.setImageResource(R.drawable.ic_xingxing1);
                workStar5.setImageResource(R.drawable.ic_xingxing1);
                return;
            default:
                return;
        }
    }

    /**
     * Same mapping for the money row. Its five images, in order, are moneyStar1,
     * insertAdCloseCount, moneyStar3, moneyStar4 and refreshDisposable, as bound in initViews.
     */
    public final void setMoneyStars(String stars) {
        int c;
        switch (stars.hashCode()) {
            case 48:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case 49:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 50:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 51:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case 52:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 53:
                if (stars.equals(StringDecoder.lookup(""))) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // For example, a rating matched as 4 sets the first four of those images to ic_xingxing1
        // and refreshDisposable to ic_xingxing2.
        switch (c) {
            case 0:
                moneyStar1.setImageResource(R.drawable.ic_xingxing2);
                insertAdCloseCount.setImageResource(R.drawable.ic_xingxing2);
                moneyStar3.setImageResource(R.drawable.ic_xingxing2);
                moneyStar4.setImageResource(R.drawable.ic_xingxing2);
                refreshDisposable.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 1:
                moneyStar1.setImageResource(R.drawable.ic_xingxing1);
                insertAdCloseCount.setImageResource(R.drawable.ic_xingxing2);
                moneyStar3.setImageResource(R.drawable.ic_xingxing2);
                moneyStar4.setImageResource(R.drawable.ic_xingxing2);
                refreshDisposable.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 2:
                moneyStar1.setImageResource(R.drawable.ic_xingxing1);
                insertAdCloseCount.setImageResource(R.drawable.ic_xingxing1);
                moneyStar3.setImageResource(R.drawable.ic_xingxing2);
                moneyStar4.setImageResource(R.drawable.ic_xingxing2);
                refreshDisposable.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 3:
                moneyStar1.setImageResource(R.drawable.ic_xingxing1);
                insertAdCloseCount.setImageResource(R.drawable.ic_xingxing1);
                moneyStar3.setImageResource(R.drawable.ic_xingxing1);
                moneyStar4.setImageResource(R.drawable.ic_xingxing2);
                refreshDisposable.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 4:
                moneyStar1.setImageResource(R.drawable.ic_xingxing1);
                insertAdCloseCount.setImageResource(R.drawable.ic_xingxing1);
                moneyStar3.setImageResource(R.drawable.ic_xingxing1);
                moneyStar4.setImageResource(R.drawable.ic_xingxing1);
                refreshDisposable.setImageResource(R.drawable.ic_xingxing2);
                return;
            case 5:
                moneyStar1.setImageResource(R.drawable.ic_xingxing1);
                insertAdCloseCount.setImageResource(R.drawable.ic_xingxing1);
                moneyStar3.setImageResource(R.drawable.ic_xingxing1);
                moneyStar4.setImageResource(R.drawable.ic_xingxing1);
                refreshDisposable.setImageResource(R.drawable.ic_xingxing1);
                return;
            default:
                return;
        }
    }

    @Override
    public int getLayoutId() {
        // The base fragment inflates this layout into rootView, which initViews then searches.
        return R.layout.calendar_fragment;
    }

    public final void initCalendarView() {
        // Installs the custom painter before any date is drawn or changed.
        CustomCalendarPainter customCalendarPainter = new CustomCalendarPainter(getActivity());
        calendarView.setCalendarPainter(customCalendarPainter);
        LocalDate localDate = LocalDate.now();
        // Seeding the LiveData with today gives observeCalendarData a value to deliver once it
        // subscribes, so the panels fill before any user input.
        calendarViewModel.setCalendarBeanLiveData(localDate);
        calendarView.setOnCalendarChangedListener(new CalendarChangeListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate date, DateChangeBehavior dateChangeBehavior) {
                // selectedDate is updated before setCalendarBeanLiveData, because the observer's
                // updateCalendarInfo reads it for yi and ji.
                selectedDate = date.toDate();
                calendarViewModel.setCalendarBeanLiveData(date);
                CalendarFragment.this.year = year;
                CalendarFragment.this.month = month;
                // Along with year and month, this keeps the parts of the selected day in fields
                // for other code to read.
                dayOfMonth = date.getDayOfMonth();
                // 选中日期不是今天时，显示「回到今天」按钮
                if (!formatDateWithTime(selectedDate).equals(currentDateString)) {
                    adapterVisible.setVisibility(View.VISIBLE);
                } else {
                    adapterVisible.setVisibility(View.GONE);
                }
                // Each date change is recorded through EventTracker2 with decoded event names.
                EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""));
            }
        });
    }

    public CalendarViewModel obtainCalendarViewModel(FragmentActivity activity) {
        // Scoped to the activity, so fragments of the same activity get the same CalendarViewModel
        // through the shared factory.
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication()))
                .get(CalendarViewModel.class);
    }

    public final void observeCalendarData() {
        // The fragment is the owner, and LiveData delivers the value seeded in initCalendarView
        // once the fragment is started.
        calendarViewModel.getCalendarBeanLiveData().observe(this, new Observer<CalendarBean>() {
            @Override
            public void onChanged(CalendarBean calendarBean) {
                updateCalendarInfo(calendarBean);
            }
        });
    }

    public void initTimePicker() {
        // This local holds the current time and hides the selectedDate field, so the picker always
        // opens on now rather than on the selected day.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 1901 to 31 December
        // 2099.
        startCalendar.set(1901, 0, 1);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2099, 11, 31);

        timePicker = new TimePickerBuilder(getActivity(), new TimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // CalendarFragment.this is needed because the local Calendar named selectedDate
                // hides the field. The chosen date is then sent to the month calendar through
                // setCalendarTitle.
                CalendarFragment.this.selectedDate = date;
                setCalendarTitle(formatDateWithTime(date));
                StringDecoder.lookup("");
                formatDateWithTime(date);
            }
        }).setTimeSelectChangeListener(new TimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // 超出可选范围时禁止确认
                if (date.getTime() > Long.parseLong(StringDecoder.lookup(""))) {
                    // Blocking here makes confirm and the solar and lunar toggles do nothing until
                    // the wheel is scrolled back within the limit.
                    pendingResumes = false;
                    StringDecoder.lookup("");
                    formatDateWithTime(date);
                } else {
                    pendingResumes = true;
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startCalendar, endCalendar)
                .setLayoutRes(R.layout.layout_timepick, new CustomLayoutListener() {
                    @Override
                    public void setupLayout(View v) {
                        final TextView solor = v.findViewById(R.id.tv_solor);
                        final TextView lunar = v.findViewById(R.id.tv_lunar);
                        TextView cancel = v.findViewById(R.id.tv_cancel);
                        TextView confirm = v.findViewById(R.id.tv_confirm);

                        // The confirm color and both toggle backgrounds follow needsRefresh,
                        // starting in the solar look that onSolarClick would also apply.
                        confirm.setTextColor(needsRefresh ? ContextCompat.getColor(getContext(), R.color.red_tone_text_color) : ContextCompat.getColor(getContext(), R.color.blue_tone_text_color));
                        solor.setBackgroundResource(needsRefresh ? R.drawable.corner_100_left_half_solid_ffd03f3f : R.drawable.corner_100_left_half_solid_ff3a9bf6);
                        lunar.setBackgroundResource(needsRefresh ? R.drawable.corner_100_right_half_stoke_ffd03f3f : R.drawable.corner_100_right_half_stoke_ff3a9bf6);

                        // Each toggle handler receives both toggle views, so a tap can restyle the
                        // pair together.
                        solor.setOnClickListener(TimePickerView -> onSolarClick(solor, lunar, TimePickerView));
                        lunar.setOnClickListener(TimePickerView -> onLunarClick(solor, lunar, TimePickerView));
                        cancel.setOnClickListener(TimePickerView -> onDismissClick(TimePickerView));
                        confirm.setOnClickListener(TimePickerView -> onConfirmClick(TimePickerView));
                    }
                }).setDecorView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(1.8f)
                .setBgColor(Color.parseColor(StringDecoder.lookup("")))
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
        timePicker.show();
    }

    @SensorsDataInstrumented
    private void onSolarClick(TextView solor, TextView lunar, View view) {
        // When pendingResumes allows, switches to solar mode: solid left and stroked right
        // backgrounds, swapped text colors and a solar picker. Otherwise only the click is
        // reported.
        if (pendingResumes) {
            isLunarSelected = Boolean.FALSE;
            solor.setBackgroundResource(needsRefresh ? R.drawable.corner_100_left_half_solid_ffd03f3f : R.drawable.corner_100_left_half_solid_ff3a9bf6);
            lunar.setBackgroundResource(needsRefresh ? R.drawable.corner_100_right_half_stoke_ffd03f3f : R.drawable.corner_100_right_half_stoke_ff3a9bf6);
            solor.setTextColor(Color.parseColor(StringDecoder.lookup("")));
            lunar.setTextColor(ContextCompat.getColor(getContext(), R.color.red_tone_color));
            timePicker.setLunarCalendar(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLunarClick(TextView solor, TextView lunar, View view) {
        // The mirror of onSolarClick: stroked left and solid right backgrounds, swapped text
        // colors and a lunar picker, again only while pendingResumes allows it.
        if (pendingResumes) {
            isLunarSelected = Boolean.TRUE;
            solor.setBackgroundResource(needsRefresh ? R.drawable.corner_100_left_half_stroke_ffd03f3f : R.drawable.corner_100_left_half_stroke_ff3a9bf6);
            lunar.setBackgroundResource(needsRefresh ? R.drawable.corner_100_right_half_solid_ffd03f3f : R.drawable.corner_100_right_half_solid_ff3a9bf6);
            solor.setTextColor(ContextCompat.getColor(getContext(), R.color.red_tone_color));
            lunar.setTextColor(Color.parseColor(StringDecoder.lookup("")));
            timePicker.setLunarCalendar(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View button) {
        // While pendingResumes is false the picker stays open and nothing is returned. Otherwise
        // returnData runs before dismiss.
        if (pendingResumes) {
            timePicker.returnData();
            timePicker.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    @SensorsDataInstrumented
    private void onDismissClick(View button) {
        // Cancel always closes the picker, even while pendingResumes blocks confirm.
        timePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    @SuppressLint("")
    public final void initHolidayView() {
        // A new HolidayViewModel is created here only to read upcoming holidays, and nothing of it
        // is kept.
        List<HolidayActivity.HolidayItem> holidays = new HolidayViewModel().getUpcomingHolidays();
        TextView more = rootView.findViewById(R.id.tv_More);
        TextView day1 = rootView.findViewById(R.id.tv_day1);
        TextView day2 = rootView.findViewById(R.id.tv_day2);
        TextView day3 = rootView.findViewById(R.id.tv_day3);
        TextView day4 = rootView.findViewById(R.id.tv_day4);
        TextView left1 = rootView.findViewById(R.id.tv_left_day1);
        TextView left2 = rootView.findViewById(R.id.tv_left_day2);
        TextView left3 = rootView.findViewById(R.id.tv_left_day3);
        TextView left4 = rootView.findViewById(R.id.tv_left_day4);
        TextView time = rootView.findViewById(R.id.tv_time);
        // The more-link records an event and navigates through ARouter to a decoded route.
        more.setOnClickListener(view -> {
            EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""));

            ARouter.getInstance().build(StringDecoder.lookup("")).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The first four holidays are written only when more than four come back; otherwise the
        // labels keep their layout text. Only the first name and count have no decoded suffix.
        if (holidays.size() > 4) {
            day1.setText(holidays.get(0).getName());
            day2.setText(holidays.get(1).getName() + StringDecoder.lookup(""));
            day3.setText(holidays.get(2).getName() + StringDecoder.lookup(""));
            day4.setText(holidays.get(3).getName() + StringDecoder.lookup(""));
            left1.setText("" + holidays.get(0).getDate());
            left2.setText(holidays.get(1).getDate() + StringDecoder.lookup(""));
            left3.setText(holidays.get(2).getDate() + StringDecoder.lookup(""));
            left4.setText(holidays.get(3).getDate() + StringDecoder.lookup(""));
            time.setText(holidays.get(0).getDesc());
        }
    }

    public final void initToday() {
        // Must run once per view, since adjustStatusBarHeight adds to the bar height each time.
        adjustStatusBarHeight();
        Date today = new Date(System.currentTimeMillis());
        // Stored before initCalendarView installs its listener, which compares every selected date
        // with this string.
        currentDateString = formatDateWithTime(today);
        selectedDate = today;
        titleText.setText(formatDateShort(today));
        // The white title on a red bar is set here whatever needsRefresh holds.
        titleText.setTextColor(Color.WHITE);
        actionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_tone_color));
        setTitleDrawable();
    }

    public final void loadAd(ViewGroup viewGroup, String adPosition) {
        // When the guard refuses, no request is built, whichever container was passed.
        if (!PackageUnlockGuard.INSTANCE.canShowGuide()) {
            return;
        }
        // A null container or an empty position string is ignored silently.
        if (viewGroup != null && !TextUtils.isEmpty(adPosition)) {
            AdViewFactory adViewFactory = new AdViewFactory();
            adViewFactory.setContainer(viewGroup);
            // Each created ad view gets the same position string that the request uses.
            adViewFactory.setViewCreator((type, context, parent, params) -> new AdContainerView(context, parent, adPosition));

            // Uses the viewModel that initViews built, so onAdUpdated changes made afterwards are
            // not reflected.
            XYAdRequest request = new XYAdRequest(adPosition, viewModel);
            XYAdHandler adHandler = new XYAdHandler(getActivity(), request, adViewFactory);

            adHandler.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing stops the rotation: adLoaded blocks refreshAdIfNeeded and any posted
                    // runnable is cancelled.
                    adLoaded = true;
                    TaskScheduler.removeCallbacks(refreshRunnable);
                }

                @Override
                public void onAdFailed(String s) {
                    // A failure is stamped like a load, so the next attempt waits out the
                    // 30-second spacing.
                    lastAdTime = System.currentTimeMillis();
                    refreshAdIfNeeded();
                }

                @Override
                public void onAdLoaded() {
                    lastAdTime = System.currentTimeMillis();
                    // Only adapter and adContainer01 are cleared here, so the new ad replaces the
                    // old one in those two containers.
                    if (viewGroup == adapter) {
                        adapter.removeAllViews();
                    }
                    if (viewGroup == adContainer01) {
                        adContainer01.removeAllViews();
                    }
                    // Showing waits for the load callback, so an ad appears only after its content
                    // is ready.
                    adHandler.show(getActivity());
                }

                @Override
                public void onAdShown() {
                    super.onAdShown();
                    // Stamping the time and then calling refreshAdIfNeeded schedules the next ad
                    // roughly 30 s after this one is shown.
                    lastAdTime = System.currentTimeMillis();
                    refreshAdIfNeeded();
                }

                @Override
                public void onAdExposed() {
                    super.onAdExposed();
                }

                @Override
                public void onAdTimeout() {
                    // A timeout is handled like a failure: stamp the time and retry after the
                    // spacing.
                    lastAdTime = System.currentTimeMillis();
                    refreshAdIfNeeded();
                }

                @Override
                public void onAdClicked() {
                }
            });

            // The request starts here, and every listener callback above runs later.
            adHandler.load();
        }
    }

    public final void refreshToday() {
        // currentDateString is renewed before the jump, so if the day has rolled over the today
        // comparison uses the new day.
        Date today = new Date(System.currentTimeMillis());
        currentDateString = formatDateWithTime(today);
        setCalendarTitle(formatDateWithTime(today));
    }

    public void initViews() {
        // Built from whatever appViewModel holds now; onAdUpdated calls after this only change
        // appViewModel.
        viewModel = new XYAdPath(appViewModel, "");
        ImageLoader.with(getContext()).load(viewModel.getAdPath(), viewModel.getAdType());

        visibleCache = rootView.findViewById(R.id.back_button);
        // The back button is hidden, as this page is shown without it.
        visibleCache.setVisibility(View.GONE);
        actionBar = rootView.findViewById(R.id.actionbar);
        titleText = rootView.findViewById(R.id.tv_bar_title);
        adapterVisible = rootView.findViewById(R.id.iv_action);
        // Hidden at start because today is selected; onCalendarChanged shows it for other days.
        adapterVisible.setVisibility(View.GONE);
        calendarView = rootView.findViewById(R.id.calendarLayout);
        lunarLayout = rootView.findViewById(R.id.layout_lundar);
        moreLayout = rootView.findViewById(R.id.ll_more);
        widgetService = rootView.findViewById(R.id.ll_more2);
        generalText = rootView.findViewById(R.id.tv_general_txt);
        solarTermIcon1 = rootView.findViewById(R.id.iv_solarTerms1);
        solarTermName1 = rootView.findViewById(R.id.tv_solarTerms1);
        isShown = rootView.findViewById(R.id.tv_solarTermsTime1);
        resumed = rootView.findViewById(R.id.tv_solarTermsResidueTime1);
        userVisible = rootView.findViewById(R.id.iv_solarTerms2);
        lastRefreshTime = rootView.findViewById(R.id.tv_solarTerms2);
        solarTermTime2 = rootView.findViewById(R.id.tv_solarTermsTime2);
        solarTermResidueTime2 = rootView.findViewById(R.id.tv_solarTermsResidueTime2);
        backgroundView = rootView.findViewById(R.id.iv_solarTerms3);
        solarTermName3 = rootView.findViewById(R.id.tv_solarTerms3);
        solarTermTime3 = rootView.findViewById(R.id.tv_solarTermsTime3);
        solarTermResidueTime3 = rootView.findViewById(R.id.tv_solarTermsResidueTime3);
        cityCode = rootView.findViewById(R.id.iv_summary_star1);
        summaryStar2 = rootView.findViewById(R.id.iv_summary_star2);
        summaryStar3 = rootView.findViewById(R.id.iv_summary_star3);
        summaryStar4 = rootView.findViewById(R.id.iv_summary_star4);
        summaryStar5 = rootView.findViewById(R.id.iv_summary_star5);
        moneyStar1 = rootView.findViewById(R.id.iv_money_star1);
        insertAdCloseCount = rootView.findViewById(R.id.iv_money_star2);
        moneyStar3 = rootView.findViewById(R.id.iv_money_star3);
        moneyStar4 = rootView.findViewById(R.id.iv_money_star4);
        refreshDisposable = rootView.findViewById(R.id.iv_money_star5);
        loveStar1 = rootView.findViewById(R.id.iv_love_star1);
        loveStar2 = rootView.findViewById(R.id.iv_love_star2);
        loveStar3 = rootView.findViewById(R.id.iv_love_star3);
        loveStar4 = rootView.findViewById(R.id.iv_love_star4);
        loveStar5 = rootView.findViewById(R.id.iv_love_star5);
        workStar1 = rootView.findViewById(R.id.iv_work_star1);
        workStar2 = rootView.findViewById(R.id.iv_work_star2);
        workStar3 = rootView.findViewById(R.id.iv_work_star3);
        workStar4 = rootView.findViewById(R.id.iv_work_star4);
        workStar5 = rootView.findViewById(R.id.iv_work_star5);
        dialogLayout = rootView.findViewById(R.id.cl_Dialog);
        closeButton = rootView.findViewById(R.id.iv_close);
        mojieLayout = rootView.findViewById(R.id.ll_mojie);
        shuipingLayout = rootView.findViewById(R.id.ll_shuiping);
        shuangyuLayout = rootView.findViewById(R.id.ll_shuangyu);
        baiyangLayout = rootView.findViewById(R.id.ll_baiyang);
        jinniuLayout = rootView.findViewById(R.id.ll_jinniu);
        shuangziLayout = rootView.findViewById(R.id.ll_shuangzi);
        juxieLayout = rootView.findViewById(R.id.ll_juxie);
        shiziLayout = rootView.findViewById(R.id.ll_shizi);
        chunvLayout = rootView.findViewById(R.id.ll_chunv);
        tianchengLayout = rootView.findViewById(R.id.ll_tiancheng);
        tianxieLayout = rootView.findViewById(R.id.ll_tianxie);
        sheshouLayout = rootView.findViewById(R.id.ll_sheshou);
        setStarText = rootView.findViewById(R.id.tv_setStar);
        starIcon = rootView.findViewById(R.id.iv_star);
        starName = rootView.findViewById(R.id.tv_star);
        starTime = rootView.findViewById(R.id.tv_starTime);
        yiText = rootView.findViewById(R.id.tv_yi);
        jiText = rootView.findViewById(R.id.tv_ji);

        // Both view models must exist before initToday and initCalendarView at the end of this
        // method, which seed and observe calendar data that reads yi and ji from detailViewModel.
        detailViewModel = new CalendarDetailViewModel(AppContextProvider.getInstance().getContext());
        calendarViewModel = obtainCalendarViewModel(requireActivity());

        position = rootView.findViewById(R.id.imageView1);
        lunarDateText = rootView.findViewById(R.id.tv_lunardate);
        // needsRefresh picks the red or blue lunar tag and text color here, as it does for the
        // picker.
        if (needsRefresh) {
            position.setImageResource(R.drawable.tag_nongli);
            lunarDateText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_tone_color));
        } else {
            position.setImageResource(R.drawable.tag_nongli_blue);
            lunarDateText.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_tone_color));
        }

        weekOfYearText = rootView.findViewById(R.id.text_weeekofyear);
        dayWeekView = rootView.findViewById(R.id.text_weeek_day);
        cityId = rootView.findViewById(R.id.text_nongli_year);
        locationName = rootView.findViewById(R.id.text_nongli_month);
        cityKey = rootView.findViewById(R.id.text_nongli_day);
        tabIndex = rootView.findViewById(R.id.ll_yiji);
        adContainer00 = rootView.findViewById(R.id.fl_ad00_container);
        adContainer01 = rootView.findViewById(R.id.fl_ad01_container);
        adContainer02 = rootView.findViewById(R.id.fl_ad02_container);
        adapter = rootView.findViewById(R.id.fl_ad03_container);

        // Order matters: initToday sets currentDateString and selectedDate, initCalendarView seeds
        // the LiveData, and observeCalendarData then fills the panels from that seed.
        initToday();
        initCalendarView();
        observeCalendarData();
        initClickListeners();
        initHolidayView();
    }

    @SuppressLint("SimpleDateFormat")
    public void loadSolarTerms() {
        // starItems is replaced on every call, so updateStarData at the end reads the list parsed
        // here.
        starItems = (ArrayList) JSON.parseArray(starJson, StarItemBean.class);

        SolarTermRepository.getInstance().getSolarTerms(new IResponse<ArrayList<ChineseSolarTermBean>>() {
            @Override
            public void onSuccess(ArrayList<ChineseSolarTermBean> data) {
                // Three entries are required because the three rows are filled from indices 0 to
                // 2; a shorter list leaves all rows as they were.
                if (data != null && data.size() >= 3) {
                    try {
                        // The first icon is loaded through a different helper, with a size
                        // argument of 26, than the other two.
                        ImageDownloader.load(data.get(0).getLink(), 26, solarTermIcon1);
                        solarTermName1.setText(data.get(0).getDesc());
                        TextView view = isShown;
                        // Each day string is parsed with one decoded pattern and shown with
                        // another.
                        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.lookup(""));
                        Date date = new SimpleDateFormat(StringDecoder.lookup("")).parse(data.get(0).getDayStr());
                        Objects.requireNonNull(date);
                        view.setText(format.format(date));
                        // Only the first row's remaining-days text gets decoded prefix and suffix
                        // text; rows two and three show the value as it comes.
                        resumed.setText(StringDecoder.lookup("") + data.get(0).getDaysRemaining() + StringDecoder.lookup(""));
                        // 第二个节气
                        ImageDownloader.loadInto(data.get(1).getLink(), userVisible);
                        lastRefreshTime.setText(data.get(1).getDesc());
                        TextView view1 = solarTermTime2;
                        SimpleDateFormat format1 = new SimpleDateFormat(StringDecoder.lookup(""));
                        Date date1 = new SimpleDateFormat(StringDecoder.lookup("")).parse(data.get(1).getDayStr());
                        Objects.requireNonNull(date1);
                        view1.setText(format1.format(date1));
                        solarTermResidueTime2.setText(data.get(1).getDaysRemaining());
                        // 第三个节气
                        ImageDownloader.loadInto(data.get(2).getLink(), backgroundView);
                        solarTermName3.setText(data.get(2).getDesc());
                        TextView view2 = solarTermTime3;
                        SimpleDateFormat format2 = new SimpleDateFormat(StringDecoder.lookup(""));
                        Date date2 = new SimpleDateFormat(StringDecoder.lookup("")).parse(data.get(2).getDayStr());
                        Objects.requireNonNull(date2);
                        view2.setText(format2.format(date2));
                        solarTermResidueTime3.setText(data.get(2).getDaysRemaining());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String err, String msg) {

            }
        });

        // Runs right after the solar-term request is sent, not after its reply, and depends only
        // on starItems parsed above.
        updateStarData(selectedStar);
    }

    @Override
    public void onAdUpdated(XYAdPath adPath, boolean isUpdated) {
        StringDecoder.lookup("");
        new StringBuilder()
                .append(StringDecoder.lookup(""))
                .append(isUpdated)
                .append(StringDecoder.lookup(""))
                .append(adPath != null ? adPath.toString() : "").toString();
        // adPath is dereferenced without a null check, so a null argument throws. A returned path
        // that is not the decoded constant replaces appViewModel.
        if (adPath.getAdPath() != StringDecoder.lookup("")) {
            appViewModel = adPath.getAdPath();
        }
    }

    public final void setTitleDrawable() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_downopen);
        // Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, uses the drawable's existing bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, drawable, null);
    }

    public final void showAdArea() {
        // Both lower containers are made visible, but an ad is requested only for adContainer01.
        adContainer01.setVisibility(View.VISIBLE);
        adContainer02.setVisibility(View.VISIBLE);
        loadAd(adContainer01, StringDecoder.lookup(""));
    }

    // 日历跳转到指定日期
    public final void setCalendarTitle(String title) {
        // The title string comes from formatDateWithTime, so that format decides what jumpDate
        // receives.
        calendarView.jumpDate(title);
    }
}
