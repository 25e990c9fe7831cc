/*
 * Shows a month calendar, three upcoming solar terms and a daily fortune card for one selected
 * zodiac item, with optional ad slots around them. initView binds every view from rootView, makes
 * room for the status bar, seeds and observes the shared calendar ViewModel, wires clicks, may
 * start one ad, and calls initData last. initData parses starItems, requests the solar terms and
 * then calls loadStarInfo(selectedIndex), which requests fortune data and fills the star rows. The
 * network callbacks write straight into view fields, so initView must have bound them before
 * initData, loadStarInfo or refreshData runs. refreshData resets the selection and runs the same
 * data path again.
 */
package com.obraren.calendar;

import android.annotation.SuppressLint;
import android.app.Application;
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import unnamed.Iterators;
import com.necer.calendar.Miui9Calendar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.lanbefen.calendar.net.bean.ChineseSolarTermBean;
import com.lanbefen.calendar.net.bean.StarItemBean;
import com.lanbefen.calendar.net.bean.ZodiacFortuneBean;
import com.lanbefen.calendar.CalendarDetailActivity;
import com.lanbefen.calendar.view.CustomCalendarPainter;
import com.lanbefen.calendar.view.TimePickerView;
import com.lanbefen.calendar.viewmodel.CalendarDetailViewModel;
import com.lanbefen.calendar.viewmodel.CalendarViewModel;
import com.telravik.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.R;
import com.lanbefen.weather.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

import unnamed.TextUtils2;
import unnamed.TitleClickListener;
import unnamed.Refreshable;
import unnamed.DataRepository;
import unnamed.JuxieClickListener;
import unnamed.MojieClickListener;
import unnamed.AdLoaderProvider;
import unnamed.ShuangyuClickListener;
import unnamed.StatusBarHelper;
import unnamed.CacheStore;
import unnamed.ConfigStore;
import unnamed.CustomRenderFactory;
import unnamed.AppContextHolder;
import unnamed.StringDecoder;
import unnamed.TianchengClickListener;
import unnamed.JinniuClickListener;
import unnamed.BaiyangClickListener;
import unnamed.CalendarChangedListener;
import unnamed.More2ClickListener;
import unnamed.ShuipingClickListener;
import unnamed.CalendarBeanObserver;
import unnamed.ChunvClickListener;
import unnamed.EventLogger2;
import unnamed.DialogClickListener;
import unnamed.CloseClickListener;
import unnamed.ShiziClickListener;
import unnamed.FeatureFlags2;
import unnamed.SetStarClickListener;
import unnamed.MoreClickListener;
import unnamed.AdEventListener;
import unnamed.ShuangziClickListener;
import unnamed.TianxieClickListener;
import unnamed.SheshouClickListener;

/**
 * Registers the fragment under this router path, so other code can create it by path instead of by
 * class.
 */
@Route(path = "/calendar/CalendarFragmentOftenWeather")
public class CalendarFragmentOftenWeather extends LayoutBaseFragment implements Refreshable {

    /**
     * Action bar views, bound in initView; the back button and the action icon are hidden there
     * right after lookup.
     */
    public ConstraintLayout clActionbar;
    public ImageView ivBackButton;
    public TextView tvBarTitle ;
    public ImageView ivActionIcon;
    /**
     * 日历展示ui
     */
    public Miui9Calendar calendarView;
    /**
     * Tapping this block, or llYiji below, opens CalendarDetailActivity for currentDate through a
     * throttled click stream set up in setClickListeners.
     */
    public ConstraintLayout clLunar;
    public ViewGroup llYiji;

    public TimePickerView timePicker;
    public boolean userVisible = true;
    /**
     * Holds the formatDate text of the date last set here: today in initView, and today again when
     * the action icon is clicked.
     */
    public String dateText ;
    /**
     * Read once in initView to build adPath, so a value set after initView has no effect on ad
     * requests.
     */
    public String adPosId = "";
    /**
     * 当前选择的日期时间
     */
    public Date currentDate;
    public TextView tvLunarDate;
    public TextView tvNongliYear;
    public TextView tvNongliMonth;
    public TextView tvNongliDay;
    public TextView tvGeneralTxt;
    /**
     * Solar term rows: each of the three rows has a name, two date texts and a remaining-days
     * text, filled in order from entries 0, 1 and 2 of the list in initData.
     */
    public TextView tvSolarTerms1;
    public TextView tvSolarTermsTime1;
    public TextView tvSolarTermsTime12;
    public TextView tvSolarTermsResidueTime1;
    public TextView tvSolarTerms2;
    public TextView tvSolarTermsTime2;
    public TextView tvSolarTermsTime22;
    public TextView tvSolarTermsResidueTime2;
    public TextView tvSolarTerms3;
    public TextView tvSolarTermsTime3;
    public TextView tvSolarTermsTime32;
    public TextView tvSolarTermsResidueTime3;
    /**
     * Built in initView and passed to every SceneAdRequest in loadAdInto, so an ad load before
     * initView would get null here.
     */
    public SceneAdPath adPath;
    /**
     * Ad containers; initView loads into flAd01 and refreshData loads into flAd03, and loadAdInto
     * clears only those two before showing a new ad.
     */
    public FrameLayout flAd00;
    public FrameLayout flAd01;
    public FrameLayout flAd02;
    public FrameLayout flAd03;
    /**
     * Each rating row has five images; loadStarInfo and setLoveStars switch the first k to the "1"
     * icon and the rest to the "2" icon.
     */
    public ImageView ivSummaryStar1;
    public ImageView ivSummaryStar2;
    public ImageView ivSummaryStar3;
    public ImageView ivSummaryStar4;
    public ImageView ivSummaryStar5;
    public ImageView ivMoneyStar1;
    public ImageView ivMoneyStar2;
    public ImageView ivMoneyStar3;
    public ImageView ivMoneyStar4;
    public ImageView ivMoneyStar5;
    public ImageView ivLoveStar1;
    public ImageView ivLoveStar2;
    public ImageView ivLoveStar3;
    public ImageView ivLoveStar4;
    public ImageView ivLoveStar5;
    public ImageView ivWorkStar1;
    public ImageView ivWorkStar2;
    public ImageView ivWorkStar3;
    public ImageView ivWorkStar4;
    public ImageView ivWorkStar5;
    /**
     * Dialog container and its close button; both only get click listeners here, and their
     * behavior lives in those listener classes.
     */
    public ConstraintLayout clDialog;
    public ImageView ivClose;
    /**
     * Twelve zodiac entries, each given its own listener class in setClickListeners.
     */
    public LinearLayout llJuxie;
    public LinearLayout llSheshou;
    public LinearLayout llShuiping;
    public LinearLayout llShuangzi;
    public LinearLayout llBaiyang;
    public LinearLayout llJinniu;
    public LinearLayout llShuangyu;
    public LinearLayout llMojie;
    public LinearLayout llShizi;
    public LinearLayout llChunv;
    public LinearLayout llTiancheng;
    public LinearLayout llTianxie;
    /**
     * Header of the fortune card: loadStarInfo fills the image, name and time from the chosen
     * StarItemBean once the fortune request succeeds.
     */
    public TextView tvSetStar;
    public ImageView ivStar;
    public TextView tvStar;
    public TextView tvStarTime;
    public TextView tvYi;
    public TextView tvJi;
    public LinearLayout llMore2;
    public LinearLayout llMore;
    /**
     * Built directly with the application, so it is not kept by a ViewModel store;
     * calendarViewModel comes from the activity-scoped provider, so fragments of the same activity
     * share one instance.
     */
    public CalendarDetailViewModel detailViewModel;
    public CalendarViewModel calendarViewModel;

    /**
     * Initial index only; initView and refreshData both overwrite selectedIndex with
     * ConfigStore.DEFAULT_INDEX before any data is loaded.
     */
    public static final int defaultIndex = 0;
    public int selectedIndex = defaultIndex;
    /**
     * JSON array text that initData parses into starItems each time it runs.
     */
    public String starJson = StringDecoder.decode("");

    /**
     * Replaced by the parse result in initData; loadStarInfo returns early while it is null or
     * empty, so a failed parse shows no fortune card.
     */
    public ArrayList<StarItemBean> starItems = new ArrayList<>();

    /**
     * Parses the zodiac list, starts the solar term request and then the fortune request for
     * selectedIndex. Both requests run at the same time and their callbacks may arrive in either
     * order, each one touching only its own views.
     */
    @SuppressLint("SimpleDateFormat")
    public void initData() {
        // The parser's List result is cast to ArrayList; a different List type would throw
        // ClassCastException here, before either request starts.
        starItems = (ArrayList<StarItemBean>)JSON.parseArray(starJson, StarItemBean.class);

        // onFailure is empty, so a failed request leaves the solar term rows showing whatever they
        // showed before.
        DataRepository.getInstance().fetchSolarTerms(new IResponse() {
            @Override
            public void onFailure(String errCode, String errMsg) {
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Object object) {
                // Fewer than three entries leaves all rows unchanged; entries past index 2 are
                // ignored.
                ArrayList<ChineseSolarTermBean>  solarTerms = (ArrayList<ChineseSolarTermBean>) object;
                if(solarTerms != null && solarTerms.size() >= 3){
                    // format1 parses each entry's day string; format and format2 turn that parsed
                    // Date into the two date texts of a row.
                    SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
                    SimpleDateFormat format1 = new SimpleDateFormat(StringDecoder.decode(""));
                    SimpleDateFormat format2 = new SimpleDateFormat(StringDecoder.decode(""));
                    // One ParseException ends the whole block. For example, if entry 1's day
                    // string fails, row 0 is fully updated, row 1 gets only its name (set before
                    // the parse), and row 2 keeps its old text.
                    try {
                        tvSolarTerms1.setText(solarTerms.get(0).getDesc());
                        tvSolarTermsTime1.setText(format.format(Objects.requireNonNull(format1.parse(solarTerms.get(0).getDayStr()))));
                        // The decoded prefix is joined to the format2 output, so this view shows
                        // prefix plus date rather than the bare date.
                        tvSolarTermsTime12.setText(StringDecoder.decode("") + format2.format(Objects.requireNonNull(format1.parse(solarTerms.get(0).getDayStr()))));
                        tvSolarTermsResidueTime1.setText(solarTerms.get(0).getDaysRemaining());
                        tvSolarTerms2.setText(solarTerms.get(1).getDesc());
                        tvSolarTermsTime2.setText(format.format(Objects.requireNonNull(format1.parse(solarTerms.get(1).getDayStr()))));
                        tvSolarTermsTime22.setText(StringDecoder.decode("") + format2.format(Objects.requireNonNull(format1.parse(solarTerms.get(1).getDayStr()))));
                        tvSolarTermsResidueTime2.setText(solarTerms.get(1).getDaysRemaining());
                        tvSolarTerms3.setText(solarTerms.get(2).getDesc());
                        tvSolarTermsTime3.setText(format.format(Objects.requireNonNull(format1.parse(solarTerms.get(2).getDayStr()))));
                        tvSolarTermsTime32.setText(StringDecoder.decode("") + format2.format(Objects.requireNonNull(format1.parse(solarTerms.get(2).getDayStr()))));
                        tvSolarTermsResidueTime3.setText(solarTerms.get(2).getDaysRemaining());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Called without waiting for the solar terms, so a slow or failed solar term request never
        // delays the fortune card.
        loadStarInfo(selectedIndex);
    }


    /**
     * Loads one ad into the given container and shows it once loaded. It returns without doing
     * anything when the feature flag is off, the container is null or the place id is empty. The
     * place id picks both the custom render factory and the request, and adPath must already exist
     * from initView.
     */
    public final void loadAdInto(final ViewGroup container, String placeId) {
        // Callers in this class check the flag too; this check also gates any other caller of this
        // public method.
        if(!FeatureFlags2.isEnabled()) {
            return;
        }
        if(container != null && !TextUtils.isEmpty(placeId)){
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(container);

            adWorkerParams.setCusStyleRenderFactory(new CustomRenderFactory(placeId));

            SceneAdRequest request = new SceneAdRequest(placeId, adPath);
            // A new AdWorker is made per call, and the listener below keeps a reference to it so
            // showAd runs on this exact worker.
            final AdWorker adWorker = new AdWorker(getActivity(), request, adWorkerParams, null);

            adWorker.attachListener(new AdEventListener() {

                @Override
                public void onAdLoaded() {
                    // Reference checks: only flAd03 and flAd01 drop their old views first, so a
                    // reload there replaces the earlier ad instead of adding a second one.
                    if(container == flAd03){
                        flAd03.removeAllViews();
                    }

                    if(container == flAd01){
                        flAd01.removeAllViews();
                    }

                    // Uses the activity current at load time, not the one from when the request
                    // was built.
                    adWorker.showAd(getActivity());
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                }

                // Click, show-failure and load-failure events are ignored, so a failed load leaves
                // the container as it was.
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdShowFailed() {
                }

                @Override
                public void onAdFailed(String errMsg) {
                }

                @Override
                public void onVideoFinish() {
                    super.onVideoFinish();

                }
            });
            // Starts the request; nothing appears until onAdLoaded calls showAd.
            adWorker.resetAndLoad();

        }

    }


    /**
     * Wires every click target of the screen. The two detail-opening views use click streams that
     * keep only the first click in each 2-second window, so a fast double tap starts one
     * CalendarDetailActivity. The stream is observed on the main thread because its consumer
     * starts an activity.
     */
    @SuppressLint("CheckResult")
    public final void setClickListeners() {
        tvBarTitle.setOnClickListener(new TitleClickListener(this));
        Iterators.clicks(llYiji).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), CalendarDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen must read the Date back under this same decoded key.
                bundle.putSerializable(StringDecoder.decode(""), currentDate);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Jumps the calendar back to today. The icon is hidden in initView, so this runs only
        // after other code makes it visible.
        ivActionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                /*获取当前日期*/
                Date date = new Date(System.currentTimeMillis());
                // dateText and the jump target are made from the same Date, so both strings match.
                dateText = formatDate(date);
                setCalendarDate(formatDate(date));
                // Reports the click to the analytics helper after the jump has been requested.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        Iterators.clicks(clLunar).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Logs the event before starting the activity, so the log is sent even if the
                // launch fails.
                EventLogger2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                Intent intent = new Intent(getActivity(), CalendarDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.decode(""), currentDate);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Each listener gets this fragment; what a click does is defined in that listener's own
        // class.
        llMore.setOnClickListener(new MoreClickListener(this));
        llMore2.setOnClickListener(new More2ClickListener(this));
        tvSetStar.setOnClickListener(new SetStarClickListener(this));
        clDialog.setOnClickListener(new DialogClickListener(this));
        ivClose.setOnClickListener(new CloseClickListener(this));
        llMojie.setOnClickListener(new MojieClickListener(this));
        llShuiping.setOnClickListener(new ShuipingClickListener(this));
        llShuangyu.setOnClickListener(new ShuangyuClickListener(this));
        llBaiyang.setOnClickListener(new BaiyangClickListener(this));
        llJinniu.setOnClickListener(new JinniuClickListener(this));
        llShuangzi.setOnClickListener(new ShuangziClickListener(this));
        llJuxie.setOnClickListener(new JuxieClickListener(this));
        llShizi.setOnClickListener(new ShiziClickListener(this));
        llChunv.setOnClickListener(new ChunvClickListener(this));
        llTiancheng.setOnClickListener(new TianchengClickListener(this));
        llTianxie.setOnClickListener(new TianxieClickListener(this));
        llSheshou.setOnClickListener(new SheshouClickListener(this));
    }


    /**
     * Passes the text straight to the calendar, so it must be in the pattern jumpDate accepts;
     * callers here pass formatDate output.
     */
    public final void setCalendarDate(String newDate) {
         calendarView.jumpDate(newDate);

    }
    /**
     * Maps a rating string to 0–5 ic_aiqing1 icons followed by ic_aiqing2 icons. The branches are
     * tried in order, one per count: the fourth match, for example, gives three ic_aiqing1 and two
     * ic_aiqing2. A value that matches no branch leaves all five images as they were, and a null
     * argument throws NullPointerException at the first equals.
     */
    public final void setLoveStars(String stars) {

        if (stars.equals(StringDecoder.decode(""))) {
            ivLoveStar1.setImageResource(R.drawable.ic_aiqing2);
            ivLoveStar2.setImageResource(R.drawable.ic_aiqing2);
            ivLoveStar3.setImageResource(R.drawable.ic_aiqing2);
            ivLoveStar4.setImageResource(R.drawable.ic_aiqing2);
            ivLoveStar5.setImageResource(R.drawable.ic_aiqing2);
        } else if (stars.equals(StringDecoder.decode(""))) {
            ivLoveStar1.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar2.setImageResource(R.drawable.ic_aiqing2);
            ivLoveStar3.setImageResource(R.drawable.ic_aiqing2);
            ivLoveStar4.setImageResource(R.drawable.ic_aiqing2);
            ivLoveStar5.setImageResource(R.drawable.ic_aiqing2);
        } else if (stars.equals(StringDecoder.decode(""))) {
            ivLoveStar1.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar2.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar3.setImageResource(R.drawable.ic_aiqing2);
            ivLoveStar4.setImageResource(R.drawable.ic_aiqing2);
            ivLoveStar5.setImageResource(R.drawable.ic_aiqing2);
        } else if (stars.equals(StringDecoder.decode(""))) {
            ivLoveStar1.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar2.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar3.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar4.setImageResource(R.drawable.ic_aiqing2);
            ivLoveStar5.setImageResource(R.drawable.ic_aiqing2);
        } else if (stars.equals(StringDecoder.decode(""))) {
            ivLoveStar1.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar2.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar3.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar4.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar5.setImageResource(R.drawable.ic_aiqing2);
        } else if (stars.equals(StringDecoder.decode(""))) {
            ivLoveStar1.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar2.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar3.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar4.setImageResource(R.drawable.ic_aiqing1);
            ivLoveStar5.setImageResource(R.drawable.ic_aiqing1);
        }

    }



    /**
     * initView looks up every view id in this layout through rootView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.calendar_fragment_oftenweather;
    }

    /**
     * Saves selectedId and then requests the fortune for that item's icon. selectedId must be
     * between 0 and starItems.size() - 1; any other value throws IndexOutOfBoundsException before
     * the request starts, though after the cache write. The field selectedIndex is not changed
     * here.
     */
    public final void loadStarInfo(int selectedId) {
        if (starItems == null || starItems.size() <= 0){
            return;
        }

        // Stored before the request, so the choice persists even when the request fails.
        CacheStore.saveInt(StringDecoder.decode(""), selectedId);
        DataRepository.getInstance().fetchZodiacFortune(
                starItems.get(selectedId).icon, new IResponse() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Object object) {
                ZodiacFortuneBean fortuneBean = (ZodiacFortuneBean) object;
                if(fortuneBean != null && fortuneBean.getDay() != null){
                    // The callback reads the selectedId parameter captured at call time, so a late
                    // response fills in the item it was requested for, even if another item was
                    // chosen since.
                    ivStar.setImageResource(getDrawable(starItems.get(selectedId).icon));
                    tvStar.setText(starItems.get(selectedId).name);
                    tvStarTime.setText(starItems.get(selectedId).time);
                    tvGeneralTxt.setText(fortuneBean.getDay().getGeneral_txt());
                    // A null rating throws NullPointerException at equals and stops the rows after
                    // it; the header and text set above stay updated.
                    String summaryStar = fortuneBean.getDay().getSummary_star();
                    // Same pattern as setLoveStars with the xingxing icons: branch k gives k
                    // ic_xingxing1 followed by 5 − k ic_xingxing2, and an unmatched value leaves
                    // the row unchanged.
                    if (summaryStar.equals(StringDecoder.decode(""))) {
                        ivSummaryStar1.setImageResource(R.drawable.ic_xingxing2);
                        ivSummaryStar2.setImageResource(R.drawable.ic_xingxing2);
                        ivSummaryStar3.setImageResource(R.drawable.ic_xingxing2);
                        ivSummaryStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivSummaryStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (summaryStar.equals(StringDecoder.decode(""))) {
                        ivSummaryStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar2.setImageResource(R.drawable.ic_xingxing2);
                        ivSummaryStar3.setImageResource(R.drawable.ic_xingxing2);
                        ivSummaryStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivSummaryStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (summaryStar.equals(StringDecoder.decode(""))) {
                        ivSummaryStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar3.setImageResource(R.drawable.ic_xingxing2);
                        ivSummaryStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivSummaryStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (summaryStar.equals(StringDecoder.decode(""))) {
                        ivSummaryStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar3.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivSummaryStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (summaryStar.equals(StringDecoder.decode(""))) {
                        ivSummaryStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar3.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar4.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (summaryStar.equals(StringDecoder.decode(""))) {
                        ivSummaryStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar3.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar4.setImageResource(R.drawable.ic_xingxing1);
                        ivSummaryStar5.setImageResource(R.drawable.ic_xingxing1);
                    }
                    // Money rating, mapped the same way as the summary row.
                    String moneyStar = fortuneBean.getDay().getMoney_star();
                    if (moneyStar.equals(StringDecoder.decode(""))) {
                        ivMoneyStar1.setImageResource(R.drawable.ic_xingxing2);
                        ivMoneyStar2.setImageResource(R.drawable.ic_xingxing2);
                        ivMoneyStar3.setImageResource(R.drawable.ic_xingxing2);
                        ivMoneyStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivMoneyStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (moneyStar.equals(StringDecoder.decode(""))) {
                        ivMoneyStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar2.setImageResource(R.drawable.ic_xingxing2);
                        ivMoneyStar3.setImageResource(R.drawable.ic_xingxing2);
                        ivMoneyStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivMoneyStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (moneyStar.equals(StringDecoder.decode(""))) {
                        ivMoneyStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar3.setImageResource(R.drawable.ic_xingxing2);
                        ivMoneyStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivMoneyStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (moneyStar.equals(StringDecoder.decode(""))) {
                        ivMoneyStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar3.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivMoneyStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (moneyStar.equals(StringDecoder.decode(""))) {
                        ivMoneyStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar3.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar4.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (moneyStar.equals(StringDecoder.decode(""))) {
                        ivMoneyStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar3.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar4.setImageResource(R.drawable.ic_xingxing1);
                        ivMoneyStar5.setImageResource(R.drawable.ic_xingxing1);
                    }
                    // Love ratings go through setLoveStars because they use the aiqing icons
                    // instead of xingxing.
                    setLoveStars(fortuneBean.getDay().getLove_star());
                    // Work rating, mapped the same way as the summary row.
                    String workStar = fortuneBean.getDay().getWork_star();
                    if (workStar.equals(StringDecoder.decode(""))) {
                        ivWorkStar1.setImageResource(R.drawable.ic_xingxing2);
                        ivWorkStar2.setImageResource(R.drawable.ic_xingxing2);
                        ivWorkStar3.setImageResource(R.drawable.ic_xingxing2);
                        ivWorkStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivWorkStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (workStar.equals(StringDecoder.decode(""))) {
                        ivWorkStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar2.setImageResource(R.drawable.ic_xingxing2);
                        ivWorkStar3.setImageResource(R.drawable.ic_xingxing2);
                        ivWorkStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivWorkStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (workStar.equals(StringDecoder.decode(""))) {
                        ivWorkStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar3.setImageResource(R.drawable.ic_xingxing2);
                        ivWorkStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivWorkStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (workStar.equals(StringDecoder.decode(""))) {
                        ivWorkStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar3.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar4.setImageResource(R.drawable.ic_xingxing2);
                        ivWorkStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (workStar.equals(StringDecoder.decode(""))) {
                        ivWorkStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar3.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar4.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar5.setImageResource(R.drawable.ic_xingxing2);
                    } else if (workStar.equals(StringDecoder.decode(""))) {
                        ivWorkStar1.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar2.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar3.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar4.setImageResource(R.drawable.ic_xingxing1);
                        ivWorkStar5.setImageResource(R.drawable.ic_xingxing1);
                    }
                }
            }

            // Failure changes nothing on screen; the index saved above remains stored.
            @Override
            public void onFailure(String errCode, String errMsg) {

            }

        });
    }

    /**
     * Returns the drawable for one of twelve icon names, checked in order. An unmatched name
     * returns 0, which is not a valid resource id, so ivStar then gets no proper image.
     */
    private int getDrawable(String iconName){
        int res = 0;
        if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_mojie;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_shuiping;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_shuangyu;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_baiyang;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_jinniu;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_shuangzi;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_juxie;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_shizi;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_chunv;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_tiancheng;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_tianxie;
        } else if (iconName.equals(StringDecoder.decode(""))) {
            res = R.drawable.ic_sheshou;
        }
        return res;
    }

    /**
     * Reloads the screen: marks the inherited pendingLoad flag, sets light status bar mode, may
     * reload the top ad, resets the selection to ConfigStore.DEFAULT_INDEX and runs initData
     * again, which parses starJson anew and repeats both requests.
     */
    @Override
    public void refreshData() {
        pendingLoad = true;
        StatusBarHelper.setLightMode(getActivity(), true);
        // flAd00 is non-null only after initView has bound the views, so this check skips the ad
        // when the view is not yet inflated; the ad itself goes into flAd03.
        if (FeatureFlags2.isEnabled() && flAd00 != null){
            // This local shadows the field of the same name; the field and adPath stay unchanged.
            String adPosId =StringDecoder.decode("");
            loadAdInto(flAd03, adPosId);
        }

        // Any index chosen earlier through loadStarInfo is replaced here, so each refresh shows
        // the default item.
        selectedIndex = ConfigStore.DEFAULT_INDEX;
        initData();
        EventLogger2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

    }

    /**
     * Order matters: adPath is built first because every later ad load uses it; views are bound
     * before anything writes to them; the LiveData is seeded before its observer is attached; and
     * initData runs last, since its callbacks fill views bound above.
     */
    @Override
    public void initView() {
        selectedIndex = ConfigStore.DEFAULT_INDEX;
        this.adPath = new SceneAdPath(adPosId, "");
        // Reports the entrance and source taken from the new adPath to the ad loader.
        AdLoaderProvider.getInstance(getContext())
                .reportEntrance(adPath.getActivityEntrance(), adPath.getActivitySource());

        // rootView must already hold the layout from getLayoutId; a missing id yields null and
        // fails at its first use.
        ivBackButton = rootView.findViewById(R.id.back_button);
        ivBackButton.setVisibility(View.GONE);
        clActionbar = rootView.findViewById(R.id.actionbar);
        tvBarTitle = rootView.findViewById(R.id.tv_bar_title);
        ivActionIcon = rootView.findViewById(R.id.iv_action);
        ivActionIcon.setVisibility(View.GONE);
        calendarView = rootView.findViewById(R.id.calendarLayout);
        clLunar = rootView.findViewById(R.id.layout_lundar);
        llMore =rootView.findViewById(R.id.ll_more);
        llMore2 =rootView.findViewById(R.id.ll_more2);
        tvGeneralTxt = rootView.findViewById(R.id.tv_general_txt);
        tvSolarTerms1 = rootView.findViewById(R.id.tv_solarTerms1);
        tvSolarTermsTime1 = rootView.findViewById(R.id.tv_solarTermsTime1);
        tvSolarTermsTime12 = rootView.findViewById(R.id.tv_solarTermsTime12);
        tvSolarTermsResidueTime1 = rootView.findViewById(R.id.tv_solarTermsResidueTime1);
        tvSolarTerms2 = rootView.findViewById(R.id.tv_solarTerms2);
        tvSolarTermsTime2 = rootView.findViewById(R.id.tv_solarTermsTime2);
        tvSolarTermsTime22 = rootView.findViewById(R.id.tv_solarTermsTime22);
        tvSolarTermsResidueTime2 = rootView.findViewById(R.id.tv_solarTermsResidueTime2);
        tvSolarTerms3 = rootView.findViewById(R.id.tv_solarTerms3);
        tvSolarTermsTime3 = rootView.findViewById(R.id.tv_solarTermsTime3);
        tvSolarTermsTime32 = rootView.findViewById(R.id.tv_solarTermsTime32);
        tvSolarTermsResidueTime3 = rootView.findViewById(R.id.tv_solarTermsResidueTime3);
        ivSummaryStar1 = rootView.findViewById(R.id.iv_summary_star1);
        ivSummaryStar2 = rootView.findViewById(R.id.iv_summary_star2);
        ivSummaryStar3 = rootView.findViewById(R.id.iv_summary_star3);
        ivSummaryStar4 = rootView.findViewById(R.id.iv_summary_star4);
        ivSummaryStar5 = rootView.findViewById(R.id.iv_summary_star5);
        ivMoneyStar1 = rootView.findViewById(R.id.iv_money_star1);
        ivMoneyStar2 = rootView.findViewById(R.id.iv_money_star2);
        ivMoneyStar3 = rootView.findViewById(R.id.iv_money_star3);
        ivMoneyStar4 = rootView.findViewById(R.id.iv_money_star4);
        ivMoneyStar5 = rootView.findViewById(R.id.iv_money_star5);
        ivLoveStar1 = rootView.findViewById(R.id.iv_love_star1);
        ivLoveStar2 = rootView.findViewById(R.id.iv_love_star2);
        ivLoveStar3 = rootView.findViewById(R.id.iv_love_star3);
        ivLoveStar4 = rootView.findViewById(R.id.iv_love_star4);
        ivLoveStar5 = rootView.findViewById(R.id.iv_love_star5);
        ivWorkStar1 = rootView.findViewById(R.id.iv_work_star1);
        ivWorkStar2 = rootView.findViewById(R.id.iv_work_star2);
        ivWorkStar3 = rootView.findViewById(R.id.iv_work_star3);
        ivWorkStar4 = rootView.findViewById(R.id.iv_work_star4);
        ivWorkStar5 = rootView.findViewById(R.id.iv_work_star5);
        clDialog = rootView.findViewById(R.id.cl_Dialog);
        ivClose = rootView.findViewById(R.id.iv_close);
        llMojie = rootView.findViewById(R.id.ll_mojie);
        llShuiping = rootView.findViewById(R.id.ll_shuiping);
        llShuangyu = rootView.findViewById(R.id.ll_shuangyu);
        llBaiyang = rootView.findViewById(R.id.ll_baiyang);
        llJinniu = rootView.findViewById(R.id.ll_jinniu);
        llShuangzi = rootView.findViewById(R.id.ll_shuangzi);
        llJuxie = rootView.findViewById(R.id.ll_juxie);
        llShizi = rootView.findViewById(R.id.ll_shizi);
        llChunv = rootView.findViewById(R.id.ll_chunv);
        llTiancheng = rootView.findViewById(R.id.ll_tiancheng);
        llTianxie = rootView.findViewById(R.id.ll_tianxie);
        llSheshou = rootView.findViewById(R.id.ll_sheshou);
        tvSetStar = rootView.findViewById(R.id.tv_setStar);
        ivStar = rootView.findViewById(R.id.iv_star);
        tvStar = rootView.findViewById(R.id.tv_star);
        tvStarTime = rootView.findViewById(R.id.tv_starTime);
        tvYi = rootView.findViewById(R.id.tv_yi);
        tvJi = rootView.findViewById(R.id.tv_ji);
        AppContextHolder.getInstance();
        // The Application comes from the holder singleton, not from the host activity.
        Application application = AppContextHolder.Holder.INSTANCE.getApplication();
        detailViewModel = new CalendarDetailViewModel(application);
        FragmentActivity activity = requireActivity();
        calendarViewModel = ViewModelProviders.of(activity,
                ViewModelFactory.getInstance(activity.getApplication())).get(CalendarViewModel.class);
        tvLunarDate = rootView.findViewById(R.id.tv_lunardate);
        tvNongliYear = rootView.findViewById(R.id.text_nongli_year);
        tvNongliMonth = rootView.findViewById(R.id.text_nongli_month);
        tvNongliDay = rootView.findViewById(R.id.text_nongli_day);
        llYiji = rootView.findViewById(R.id.ll_yiji);
        flAd00 = rootView.findViewById(R.id.fl_ad00_container);
        flAd01 = rootView.findViewById(R.id.fl_ad01_container);
        flAd02 = rootView.findViewById(R.id.fl_ad02_container);
        flAd03 = rootView.findViewById(R.id.fl_ad03_container);

        // Grows the bar by the status bar height and pads its top by the same amount, so its
        // content keeps its size below the status bar. For example, a 150 px bar with a 60 px
        // status bar becomes 210 px with 60 px top padding. The layout must give the bar a fixed
        // height for this sum to be a valid size.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams lp = clActionbar.getLayoutParams();
        lp.height += statusBarHeight;
        clActionbar.setPadding(0, statusBarHeight, 0, 0);
        clActionbar.setLayoutParams(lp);

        /*获取当前时间*/
        long sysTime = System.currentTimeMillis();

        /*时间格式化*/
        Date date = new Date(sysTime);
            // dateText and currentDate come from the same instant, so the title, the calendar and
            // the detail screen all start on one date.
            dateText  = formatDate(date);
            currentDate = date;


        tvBarTitle.setText(new SimpleDateFormat(StringDecoder.decode("")).format(date));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        tvBarTitle.setTextColor(Color.parseColor(StringDecoder.decode("")));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_downopen);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the arrow
        // would draw at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvBarTitle.setCompoundDrawables(null, null, drawable, null);

        /*初始化日历自定义样式*/
        CustomCalendarPainter calendarPainter = new CustomCalendarPainter(getActivity());
        calendarView.setCalendarPainter(calendarPainter);
        /* 初始化日历显示状态 */
        LocalDate nowDate = LocalDate.now();
        // Seeded before observe below; LiveData hands its current value to an observer once it
        // becomes active, so CalendarBeanObserver also receives today's value.
        calendarViewModel.setCalendarBeanLiveData(nowDate);
        /*监听日历事件*/
        calendarView.setOnCalendarChangedListener(new CalendarChangedListener(this));
        // The fragment is the lifecycle owner, so updates stop when the fragment is destroyed.
        calendarViewModel.getCalendarBeanLiveData().observe(this, new CalendarBeanObserver(this));

        /*初始化点击事件*/
        setClickListeners();

        // Ad slots are shown and the first ad loaded only while the feature flag is on; otherwise
        // the slots keep their layout visibility.
        if(FeatureFlags2.isEnabled()) {
            /*动态设置一些参数*/
            TextUtils2.addParams("", "", "");
            flAd01.setVisibility(View.VISIBLE);
            flAd02.setVisibility(View.VISIBLE);
            loadAdInto(flAd01, StringDecoder.decode(""));
        }
        setClickListeners();
        // Runs last, once every view the callbacks write to is bound.
        initData();
    }

    /**
     * Formats the date with a decoded pattern in the default locale and time zone, making a new
     * SimpleDateFormat on each call. The result is what setCalendarDate passes to jumpDate, so the
     * pattern has to match what the calendar accepts.
     */
    public final String formatDate(Date date) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        date.getTime();

        return new SimpleDateFormat(StringDecoder.decode("")).format(date);
    }

}
