/*
 * Shows one city's weather as a pull-to-refresh RecyclerView list, with Lottie weather animations
 * and a background image behind it, inside a parent WeatherFragment. onCreate reads the city name,
 * code and page index from the arguments and registers with EventBus. onActivityCreated binds the
 * views, attaches listeners and observers, and starts a one-minute interval timer, which
 * onDestroyView disposes. Loading runs loadWeather → requestLocation → appViewModel.loadPageData;
 * page index 0 first replaces its city with the cached location. The hasLoaded, isResumed and
 * userVisible flags gate checkRefreshTimeout: a reload needs all three set and at least five
 * minutes since lastRefreshTime.
 */
package com.obraren.weather.fragment;

import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.ark.utils.PxUtils;
import com.obraren.location.bean.LocationModel;
import com.obraren.tools.arouter.IModuleVariantService;
import com.obraren.tools.arouter.IModuleWidgetService;
import com.obraren.tools.bean.WPageDataBean;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.tools.holder.BaseHolder;
import com.obraren.weather.NewsLinearLayoutManager;
import com.obraren.weather.R;
import com.obraren.weather.fragment.adapter.CityWeatherAdapter;
import com.obraren.weather.holder.MainWeatherRealtimeHolder;
import com.obraren.weather.model.bean.WeatherRainReminderBean;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import com.obraren.weather.viewmodel.CityWeatherViewModel;
import com.obraren.weather.viewmodel.VoicePlanModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.WeatherIconMapper;
import unnamed.CityTouchListener;
import unnamed.RefreshTimerConsumer;
import unnamed.AppChecker;
import unnamed.WeatherCallback;
import unnamed.LiveDataCache;
import unnamed.ChangeWeatherClickListener;
import unnamed.RefreshListener;
import unnamed.ReloadCallback;
import unnamed.VoiceClickListener;
import unnamed.ModuleServiceProvider;
import unnamed.Preferences;
import unnamed.ConfigStore;
import unnamed.StringDecoder;
import unnamed.WeatherRefreshEvent;
import unnamed.CityViewObserver;
import unnamed.WeatherLiveObserver;
import unnamed.AdGlobalConfig;
import unnamed.ShowCallback;
import unnamed.ActionRegistry;
import unnamed.LoadingCallback;
import unnamed.StatusBarHelper;
import unnamed.DimenHelper;
import unnamed.LocationCache;
import unnamed.CityCodeCache;
import unnamed.VoiceCallback;
import unnamed.DebugFlags;
import unnamed.ItemTouchListener;
import unnamed.EventLogger2;
import unnamed.CloseInsertScreenEvent;
import unnamed.LoadingDialog;
import unnamed.ProgressController;
import unnamed.ScrollListener;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {
    /**
     * Starts empty and is replaced from the arguments in onCreate; on page 0, requestLocation
     * rebuilds it from the cached location.
     */
    public String cityName = "";
    public String cityCode = "";
    /**
     * Page index of this city. Index 0 alone registers the reload callback, rebuilds its city from
     * the cached location and logs the offline event.
     */
    public int cityIndex = 0;
    public String weatherKey = "";

    public boolean pendingReset = false;
    /**
     * Set to true by setExpanded(true) and back to false when collapsed, together with the
     * pull-to-refresh toggle.
     */
    public boolean showingLoading = false;

    public NewsLinearLayoutManager layoutManager;

    public CityWeatherAdapter cityAdapter;

    public RecyclerView recyclerView;
    public WPageDataBean cityWeatherBean;
    public SmartRefreshLayout refreshLayout;

    public IModuleWidgetService locationModel;
    public IModuleVariantService variantService;

    public LottieAnimationView weatherLottieView;
    public LottieAnimationView weatherLottieViewBg;

    public TextView voiceTextView;
    public TextView voiceDownTextView;

    public String pendingAddress;
    public String locationText;

    /**
     * Set at the end of onActivityCreated and cleared by the first onVisible, which then runs the
     * one-time start sequence; prepareCityPage only calls the parent while it is false.
     */
    public boolean launchReady = false;
    /**
     * setUserVisibleHint updates the adapter only once onCreate has set this flag.
     */
    public boolean isCreated = false;
    /**
     * True only while this page is visible and is also the parent's current index; onPause clears
     * it.
     */
    public boolean isSelectedPage = false;

    public Button changeWeatherButton;

    public LottieAnimationView voiceDefaultView;

    public ImageView bgImageView;

    /**
     * Written through setPosition and passed to the parent as the scroll offset and the title
     * scroll position.
     */
    public int position;

    public int pauseCount = 0;

    public static final String KEY_CITY_NAME = StringDecoder.decode("");
    public final AppCityWeatherViewModelV2 appViewModel = new AppCityWeatherViewModelV2();

    public final CityWeatherViewModel cityViewModel = new CityWeatherViewModel(Utils.getApp());

    public LottieAnimationView voicePlayingView;

    /**
     * Time of the last accepted loadWeather call, used for its one-second debounce.
     */
    public long lastClickTime = 0L;

    /**
     * Nullable on purpose: it holds whatever ConfigStore.configMap maps cityCode to, which may be
     * no entry.
     */
    public Boolean cityBackground = null;

    public static final String KEY_LAST_REFRESH = StringDecoder.decode("");

    /**
     * When true, onVisible may show the guide on the first list item, as long as
     * ConfigStore.guidePending is still set.
     */
    public boolean pendingScrollTop = false;
    public boolean loadingStarted = false;
    /**
     * This flag, isResumed and userVisible must all be true before checkRefreshTimeout reloads.
     * The reload clears all three, and prepareCityPage sets them again.
     */
    public boolean hasLoaded = false;
    public boolean isResumed = false;
    public boolean userVisible = false;

    public Disposable refreshDisposable;
    /**
     * Starts at 0, so the first checkRefreshTimeout always finds at least five minutes have
     * passed.
     */
    public long lastRefreshTime = 0;

    /**
     * Path of the animation last applied by showVoiceAnimation, so the same path is not reloaded
     * and restarted. It can become null when no path was chosen.
     */
    public String lastVoicePath = "";

    public boolean fragmentShown;

    public int closeAdCount;

    public CityWeatherFragment() {
        new WeatherRainReminderBean();
        lastClickTime = 0L;
        fragmentShown = false;
        closeAdCount = 0;
    }

    /**
     * Static accessors like this one take the fragment as an argument and read or write one of its
     * fields.
     */
    public static LottieAnimationView getVoiceDefaultView(CityWeatherFragment fragment) {
        LottieAnimationView view = fragment.voiceDefaultView;
        // currentTimeMillis is far larger than any SDK level, so this print does not run on a real
        // clock.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return view;
    }

    public static SmartRefreshLayout getRefreshLayout(CityWeatherFragment fragment) {
        SmartRefreshLayout layout = fragment.refreshLayout;
        // Math.floorDiv(12, 10) is 1, so this condition is false and nothing prints.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return layout;
    }

    public static CityWeatherAdapter getCityAdapter(CityWeatherFragment fragment) {
        CityWeatherAdapter adapter = fragment.cityAdapter;
        for (int i = 0; i < 10; i++) {}
        return adapter;
    }

    public static TextView getVoiceDownTextView(CityWeatherFragment fragment) {
        TextView view = fragment.voiceDownTextView;
        for (int i = 0; i < 10; i++) {}
        return view;
    }

    public static RecyclerView getRecyclerView(CityWeatherFragment fragment) {
        RecyclerView view = fragment.recyclerView;
        // 67108864 ms is about 18.6 hours after the epoch, so on a real clock this comparison is
        // false.
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return view;
    }

    /**
     * Forwards the offset to notifyParentPosition, which hands it to the parent's
     * setFloatAdOffset.
     */
    public static void dispatchParentPosition(CityWeatherFragment fragment, int offset) {
        fragment.notifyParentPosition(offset);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Sends the stored position to the parent's updateScrollOffset; if the parent is not a
     * WeatherFragment, nothing is sent.
     */
    public static void syncScrollOffset(CityWeatherFragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            ((WeatherFragment) parentFragment).updateScrollOffset(fragment.position);
        }
        String brand = Build.BRAND;
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Stores the position and returns the same value, so a caller can assign and use it in one
     * expression.
     */
    public static int setPosition(CityWeatherFragment fragment, int position) {
        fragment.position = position;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return position;
    }

    /**
     * Stores the pause count and returns it unchanged.
     */
    public static int setPauseCount(CityWeatherFragment fragment, int count) {
        fragment.pauseCount = count;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return count;
    }

    public static LottieAnimationView getVoicePlayingView(CityWeatherFragment fragment) {
        LottieAnimationView view = fragment.voicePlayingView;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return view;
    }

    public static NewsLinearLayoutManager getLayoutManager(CityWeatherFragment fragment) {
        NewsLinearLayoutManager manager = fragment.layoutManager;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return manager;
    }

    /**
     * Re-runs onVisible on each attached holder whose isVisible flag is set, through
     * updateHolderStates.
     */
    public static void refreshHolderStates(CityWeatherFragment fragment) {
        fragment.updateHolderStates();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Expanding disables pull-to-refresh so the list cannot be dragged to reload, and sets
     * showingLoading; collapsing reverses both. When the parent is not a WeatherFragment, neither
     * the refresh state nor the flag changes.
     */
    public static void setExpanded(CityWeatherFragment fragment, boolean expanded) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            if (expanded) {
                ((WeatherFragment) parentFragment).onChildExpanded();
                fragment.refreshLayout.setEnableRefresh(false);
                fragment.showingLoading = true;
            } else {
                ((WeatherFragment) parentFragment).onChildCollapsed();
                fragment.refreshLayout.setEnableRefresh(true);
                fragment.showingLoading = false;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * EventBus delivers this on the main thread because of ThreadMode.MAIN. It arrives only
     * between the register in onCreate and the unregister in onDestroyView, and each event adds
     * one to closeAdCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(CloseInsertScreenEvent event){
        closeAdCount+=1;
        int configValue = ConfigStore.configValue;
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Every view below is looked up on rootView, so this must run after the base class has set
        // it.
        super.onActivityCreated(savedInstanceState);
        ConstraintLayout solarTermsLayout = rootView.findViewById(R.id.layout_solarTerms);
        ConstraintLayout rootLayout = rootView.findViewById(R.id.rootLayoutView);
        voiceTextView = rootView.findViewById(R.id.tv_voice_text);
        voiceDefaultView = rootView.findViewById(R.id.lottie_voice_default);
        voicePlayingView = rootView.findViewById(R.id.lottie_voice_playing);
        voiceDownTextView = rootView.findViewById(R.id.tv_voice_down);
        bgImageView = rootView.findViewById(R.id.iv_weather_image_bg);
        // When the global ad style matches the decoded constant, the background image view gets
        // the waring_white drawable first; showVoiceAnimation may replace it later.
        if (AdGlobalConfig.getStyle().equals(StringDecoder.decode(""))) {
            bgImageView.setBackgroundResource(R.drawable.waring_white);
        }
        weatherLottieView = rootView.findViewById(R.id.weather_lottie_view);
        weatherLottieViewBg = rootView.findViewById(R.id.weather_lottie_view_bg);
        FrameLayout wallpaperLayout = rootView.findViewById(R.id.fl_wallpaper_layout);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used; load-more at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = rootView.findViewById(R.id.content_recycler_view);
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        cityAdapter = new CityWeatherAdapter(StringDecoder.decode(""), getContext());
        recyclerView.setAdapter(cityAdapter);
        // Keeps up to 50 off-screen item views bound, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(50);
        new IntentFilter().addAction(StringDecoder.decode(""));
        changeWeatherButton = rootView.findViewById(R.id.btn_change_weather);
        // The change-weather button is shown and wired only in debug builds; otherwise its layout
        // visibility is left as it is.
        if (DebugFlags.isDebug()) {
            changeWeatherButton.setVisibility(View.VISIBLE);
            changeWeatherButton.setOnClickListener(new ChangeWeatherClickListener(this));
        }
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setOnTouchListener(new CityTouchListener(this));
        recyclerView.addOnItemTouchListener(new ItemTouchListener(this));
        recyclerView.addOnScrollListener(new ScrollListener(this));
        // Passes the page index to the view model's setRetryCount.
        appViewModel.setRetryCount(cityIndex);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Observers tied to getViewLifecycleOwner stop when the view is destroyed, even if the
        // fragment instance survives.
        appViewModel.getPageLiveData().observe(getViewLifecycleOwner(), new CityViewObserver(this));
        ActionRegistry.observe(StringDecoder.decode(""), this, new VoiceCallback(this));
        LiveDataCache.getInstance().get(StringDecoder.decode(""))
                .observe(getViewLifecycleOwner(), new WeatherLiveObserver(this));
        // Only the first page registers ReloadCallback, and it does so through observeSticky
        // rather than observe.
        if (cityIndex == 0) {
            ActionRegistry.observeSticky(StringDecoder.decode(""), this, new ReloadCallback(this));
        }
        ActionRegistry.observe(StringDecoder.decode(""), this, new WeatherCallback(this));
        ActionRegistry.observe(StringDecoder.decode(""), this, new LoadingCallback(this));
        // Arms the one-time start sequence that the next onVisible runs.
        launchReady = true;
        // The animation set here plays as soon as the views are bound, before any weather data
        // arrives.
        ProgressController.reset();
        voiceDefaultView.setAnimation(StringDecoder.decode(""));
        voiceDefaultView.playAnimation();
        voiceTextView.setOnClickListener(new VoiceClickListener(this));
        for (int i = 0; i < 10; i++) {}
        // Records the current time under KEY_LAST_REFRESH, then starts the interval timer. Its
        // ticks reach RefreshTimerConsumer on the main thread, and onDestroyView disposes it.
        Preferences.putLong(KEY_LAST_REFRESH, System.currentTimeMillis());
        // Periodic refresh check every minute
        refreshDisposable = Observable.interval(60L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshTimerConsumer(this));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (getHostActivity() == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            for (int i = 0; i < 10; i++) {}
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Setting isCreated here is what lets setUserVisibleHint start pausing and resuming the
        // adapter.
        super.onCreate(savedInstanceState);
        isCreated = true;
        // Registration here pairs with the unregister in onDestroyView; both are needed for
        // CloseInsertScreenAD to receive events.
        EventBus.getDefault().register(this);
        // Without arguments the fields keep their defaults. With arguments, a missing string key
        // yields null and a missing int key yields 0, which selects page 0 behaviour.
        if (getArguments() != null) {
            cityName = getArguments().getString(StringDecoder.decode(""));
            cityCode = getArguments().getString(StringDecoder.decode(""));
            cityIndex = getArguments().getInt(StringDecoder.decode(""));
        }
        // TextUtils.isEmpty treats null as empty, so a missing or blank code falls back to the
        // decoded default code.
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = StringDecoder.decode("");
        }
        // Both services are fetched once from the shared provider and kept for the fragment's
        // lifetime.
        locationModel = ModuleServiceProvider.getInstance().getWidgetService();
        variantService = ModuleServiceProvider.getInstance().getVariantService();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery together with the view, before the timer is disposed.
        EventBus.getDefault().unregister(this);
        // Relies on onActivityCreated having assigned the disposable; disposing ends the
        // one-minute ticks.
        refreshDisposable.dispose();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onPause() {
        // Only a positive count is reset; zero or a negative value is left unchanged.
        if (pauseCount > 0) {
            pauseCount = 0;
        }
        super.onPause();
        CityWeatherAdapter adapter = cityAdapter;
        if (adapter != null) {
            // Pauses the adapter, then calls onInvisible on every attached holder, so item-level
            // playback stops along with the page.
            adapter.onPause();
            resetHolders();
        }
        // The page is no longer the selected one until setUserVisibleHint selects it again.
        isSelectedPage = false;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the resume for checkRefreshTimeout. A reload still needs hasLoaded and
        // userVisible, so resuming alone does not reload.
        isResumed = true;
        checkRefreshTimeout();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Records visibility even before onCreate, so checkRefreshTimeout can use it later.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isCreated) {
            CityWeatherAdapter adapter = cityAdapter;
            if (adapter != null) {
                // The page counts as selected only when it is visible and is the parent's current
                // index. For example, page 2 becoming visible while currentIndex is 1 pauses the
                // adapter.
                boolean selected = isVisibleToUser && WeatherFragment.currentIndex == cityIndex;
                isSelectedPage = selected;
                if (selected) {
                    adapter.onResume();
                } else {
                    adapter.onPause();
                }
                checkRefreshTimeout();
                // Holders are told they are invisible only when the page is hidden, not when it is
                // visible but not the current index.
                if (!isVisibleToUser) {
                    resetHolders();
                }
            }
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Sets the weather background and animation for a voice key. It picks between a tall 1300dp
     * background with animation and a 450dp background from the voice plan. Nothing happens while
     * isVoiceBusy is true.
     */
    public final void showVoiceAnimation(String voice) {
        if (isVoiceBusy()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // lastVoicePath may have been set to null by an earlier call, so it is reset before equals
        // is called on it.
        if (lastVoicePath == null) lastVoicePath = "";
        StatusBarHelper.getInstance().refresh();
        // Looks up this city's entry in ConfigStore.configMap, which getVoicePath below receives;
        // no entry gives null.
        cityBackground = ConfigStore.configMap.get(cityCode);
        ViewGroup.LayoutParams lottieParams = weatherLottieView.getLayoutParams();
        lottieParams.height = PxUtils.dip2px(450);
        weatherLottieView.setLayoutParams(lottieParams);
        weatherLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        weatherLottieView.setVisibility(View.GONE);
        ViewGroup.LayoutParams bgParams = bgImageView.getLayoutParams();
        // Default background resource from the icon mapper; the plan branch below may replace it.
        int oldBgRes = WeatherIconMapper.getIconRes(voice, cityCode);
        String animationPath = null;
        VoicePlanModel voicePlan = VoicePlanModel.instance;
        boolean useLargeBg = false;
        // The large layout is used only when the voice plan's background is bg_voice_plan_city.
        // Only that branch computes an animation path.
        if (VoicePlanModel.getBackgroundRes() == R.drawable.bg_voice_plan_city) {
            useLargeBg = true;
            animationPath = WeatherIconMapper.getVoicePath(voice, cityBackground);
            weatherLottieView.setVisibility(View.VISIBLE);
            weatherLottieViewBg.setVisibility(View.VISIBLE);
            bgParams.height = PxUtils.dip2px(1300);
            bgImageView.setLayoutParams(bgParams);
        } else {
            // In this branch animationPath stays null. Later in this call weatherLottieView is
            // therefore made INVISIBLE and lastVoicePath becomes null.
            weatherLottieView.setVisibility(View.GONE);
            weatherLottieViewBg.setVisibility(View.GONE);
            oldBgRes = VoicePlanModel.getBackgroundRes();
            bgParams.height = PxUtils.dip2px(450);
            bgImageView.setLayoutParams(bgParams);
        }

        // Replaces the background with a transparent color, so the cross-fade below starts from
        // transparent rather than from the previous image.
        bgImageView.setBackgroundColor(0);
        weatherLottieViewBg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (useLargeBg) {
            if (animationPath != null) {
                // An unchanged path is not reloaded, so the animation already running keeps
                // playing.
                if (!lastVoicePath.equals(animationPath)) {
                    weatherLottieViewBg.cancelAnimation();
                    weatherLottieViewBg.setVisibility(View.VISIBLE);
                    try {
                        // Paths with the decoded prefix load through setAnimationFromUrl; all
                        // others go through setAnimation.
                        if (animationPath.startsWith(StringDecoder.decode(""))) {
                            weatherLottieViewBg.setAnimationFromUrl(animationPath);
                        } else {
                            weatherLottieViewBg.setAnimation(animationPath);
                        }
                        weatherLottieViewBg.playAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                weatherLottieViewBg.setVisibility(View.INVISIBLE);
            }
        } else {
            if (animationPath != null) {
                if (!lastVoicePath.equals(animationPath)) {
                    weatherLottieView.cancelAnimation();
                    weatherLottieView.setVisibility(View.VISIBLE);
                    try {
                        if (animationPath.startsWith(StringDecoder.decode(""))) {
                            weatherLottieView.setAnimationFromUrl(animationPath);
                        } else {
                            weatherLottieView.setAnimation(animationPath);
                        }
                        weatherLottieView.playAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                weatherLottieView.setVisibility(View.INVISIBLE);
            }
        }
        // Stored even when null; the guard at the top of the next call turns null into an empty
        // string.
        lastVoicePath = animationPath;

        // A resource id of 0 or less means there is no background to apply, and the current one
        // stays.
        if (oldBgRes > 0) {
            if (useLargeBg) {
                bgImageView.setBackgroundResource(oldBgRes);
            } else {
                // Builds a two-layer TransitionDrawable that fades from the current background to
                // the new resource over 500 ms.
                Drawable[] drawables = new Drawable[2];
                drawables[0] = bgImageView.getBackground();
                drawables[1] = ResourcesCompat.getDrawable(getResources(), oldBgRes, null);
                TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
                transitionDrawable.startTransition(500);
                bgImageView.setBackground(transitionDrawable);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends the offset to the parent's setFloatAdOffset. onVisible sends 0 on first show; any
     * other parent ignores it.
     */
    public final void notifyParentPosition(int offset) {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).setFloatAdOffset(offset);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Goes through attached child views only; holders that are recycled or scrolled out are not
     * told they are invisible.
     */
    public final void resetHolders() {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                if (holder instanceof BaseHolder) {
                    ((BaseHolder) holder).onInvisible();
                }
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Calls onVisible again only on attached BaseHolders whose isVisible flag is already true; the
     * others are skipped.
     */
    public final void updateHolderStates() {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                if (holder instanceof BaseHolder) {
                    BaseHolder bh = (BaseHolder) holder;
                    boolean visible = bh.isVisible;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (visible) {
                        bh.onVisible();
                    }
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The threshold is 5 × 60 × 1000 = 300000 ms. If that time has passed but any of the three
     * flags is false, nothing happens, and the loading indicator is not hidden.
     */
    public final void checkRefreshTimeout() {
        // Reload once the last refresh is at least five minutes old
        if (System.currentTimeMillis() - lastRefreshTime >= 5 * 60 * 1000) {
            if (hasLoaded && isResumed && userVisible) {
                StringDecoder.decode("");
                // Clearing the three flags before loading means the next reload waits until they
                // are set again, for example by prepareCityPage.
                lastRefreshTime = System.currentTimeMillis();
                hasLoaded = false;
                isResumed = false;
                userVisible = false;
                // Boolean.FALSE skips the network check in loadWeather and goes straight to
                // requestLocation.
                loadWeather(Boolean.FALSE);
            }
        } else {
            // Under five minutes: the loading state is closed and a WeatherRefreshEvent(false,
            // false, cityIndex) is posted.
            hideLoading();
            EventBus.getDefault().post(new WeatherRefreshEvent(false, false, cityIndex));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int getLayoutId() {
        // Overrides the base class's layout id; the view ids used in onActivityCreated come from
        // this layout.
        int layoutId = R.layout.weather_city_fragment;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return layoutId;
    }

    /**
     * Closes the loading state. If the start sequence is no longer pending, it sends this page's
     * city details to the parent, then sets all three reload flags.
     */
    public void prepareCityPage() {
        hideLoading();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (!launchReady) {
            Fragment parent = getParentFragment();
            if (parent instanceof WeatherFragment) {
                WeatherFragment wf = (WeatherFragment) parent;
                int offset = position;
                // Sets a 300dp offset before the parent receives the city details.
                DimenHelper.setOffsetDp(300.0F);
                wf.updateCityPage(cityName, cityCode, weatherKey, pendingAddress, locationText, cityIndex);
            }
        }
        // These three flags let a later checkRefreshTimeout reload once five minutes pass.
        hasLoaded = true;
        isResumed = true;
        userVisible = true;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends this page's position to the parent's onTitleScroll; any other parent gets nothing.
     */
    public final void notifyTitleScroll() {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).onTitleScroll(position);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * checkNetwork is unboxed, so it must not be null. TRUE checks connectivity first; FALSE loads
     * directly.
     */
    public void loadWeather(Boolean checkNetwork) {
        // Ignore repeated requests within one second
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            hideLoading();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // Only accepted calls update the time. For example, calls at 10000 and 10500 ms: the
        // second is 500 ms later, under 1000, so it returns and the window still runs from 10000.
        lastClickTime = System.currentTimeMillis();
        if (checkNetwork) {
            if (NetworkUtils.isConnected()) {
                requestLocation();
            } else {
                // The offline event is logged only on page 0, and only while the view model is not
                // refreshing. Setting refreshing to true afterwards stops repeat logs on later
                // offline attempts.
                if (!appViewModel.getRefreshing() && cityIndex == 0) {
                    EventLogger2.track(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            ConfigStore.pageName,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(AppChecker.isEnabled(Utils.getApp()) ? "" : ""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    appViewModel.setRefreshing(true);
                }
                // Offline: the refresh is closed, a not-refreshing event is posted, and a
                // LoadingDialog with an empty listener is shown.
                hideLoading();
                EventBus.getDefault().post(new WeatherRefreshEvent(false, false, cityIndex));
                LoadingDialog dialog = new LoadingDialog(getHostActivity());
                dialog.listener = new LoadingDialog.OnActionListener() {};
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                dialog.show();
            }
        } else {
            requestLocation();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends the city details to the parent only when pendingAddress is non-empty and the page has
     * been shown at least once.
     */
    public final void checkVoiceAvailable() {
        if (TextUtils.isEmpty(pendingAddress)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (!hasBeenVisible) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            WeatherFragment wf = (WeatherFragment) parent;
            int offset = position;
            // Same 300dp offset and parent update as in prepareCityPage.
            DimenHelper.setOffsetDp(300.0F);
            wf.updateCityPage(cityName, cityCode, weatherKey, pendingAddress, locationText, cityIndex);
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onVisible() {
        // Showing the page marks it as seen and sets hasLoaded for the reload check.
        hasBeenVisible = true;
        hasLoaded = true;
        // First show after onActivityCreated: notifies the title scroll and the voice check,
        // resets the float offset to 0, disarms launchReady, then loads city info with
        // ShowCallback.
        if (launchReady) {
            notifyTitleScroll();
            checkVoiceAvailable();
            notifyParentPosition(0);
            launchReady = false;
            cityViewModel.loadCityInfo(cityIndex, new ShowCallback(this));
        } else {
            ViewGroup group = recyclerView;
            if (group != null) {
                // Later shows: an empty list triggers a load without the network check; a filled
                // list only re-runs onVisible on visible holders.
                if (group.getChildCount() == 0) {
                    loadWeather(Boolean.FALSE);
                } else {
                    updateHolderStates();
                }
            }
        }
        // Runs on every show, so a page revisited after five minutes reloads if all three flags
        // are set.
        checkRefreshTimeout();
        boolean scrollTop = pendingScrollTop;
        if (scrollTop) {
            // ConfigStore.guidePending is cleared before the guide is shown, so the guide appears
            // once on one page. It is shown only if the first attached item is the realtime
            // holder.
            if (ConfigStore.guidePending && scrollTop) {
                ConfigStore.guidePending = false;
                View childAt = recyclerView.getChildAt(0);
                if (childAt != null
                        && recyclerView.getChildViewHolder(childAt) instanceof MainWeatherRealtimeHolder) {
                    ((MainWeatherRealtimeHolder) recyclerView.getChildViewHolder(childAt)).showGuide();
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onInvisible() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Casts any non-null parent to WeatherFragment, so the parent must be one. refreshLayout must
     * already be bound by onActivityCreated.
     */
    public final void hideLoading() {
        if (getParentFragment() != null) {
            ((WeatherFragment) getParentFragment()).hideLoadingDialog();
            refreshLayout.finishRefresh();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Starts a page-data load for cityCode, posting WeatherRefreshEvent(true, false, cityIndex)
     * first; the load is skipped while isVoiceBusy is true.
     */
    public final void requestLocation() {
        if (isVoiceBusy()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Reads the two config values when configFlag is set; nothing else in this method depends
        // on them.
        if (ConfigStore.configFlag) {
            int v1 = ConfigStore.configCount;
            int v2 = ConfigStore.configValue;
        }

        EventBus.getDefault().post(new WeatherRefreshEvent(true, false, cityIndex));
        // Only page 0 follows the device location; other pages keep the city code from their
        // arguments.
        if (cityIndex == 0) {
            LocationModel loc = LocationCache.getLocation();
            StringDecoder.decode("");
            JSON.toJSONString(loc);
            if (loc != null) {
                // The code comes from the location's ad code. The name is the district, a space,
                // then the POI name or, failing that, the street. For example, district "D1" with
                // an empty POI and street "S2" gives "D1 S2"; with both empty it is "D1 ".
                cityCode = loc.getAdCode();
                if (!TextUtils.isEmpty(loc.getPoiName())) {
                    cityName = loc.getPoiName();
                } else if (!TextUtils.isEmpty(loc.getStreet())) {
                    cityName = loc.getStreet();
                } else {
                    cityName = "";
                }
                cityName = loc.getDistrict() + " " + cityName;
                // The rebuilt name and code are saved to CityCodeCache.
                CityCodeCache.instance.saveCache(cityName, cityCode);
                StringDecoder.decode("");
                loc.getProvince();
                StringDecoder.decode("");
                loc.getCity();
                StringDecoder.decode("");
                loc.getDistrict();
                StringDecoder.decode("");
                loc.getStreet();
                StringDecoder.decode("");
                loc.getPoiName();
            } else {
                StringDecoder.decode("");
            }
        }
        // Loads page data for the current code with page 1, the companion's empty-string value and
        // its cache validity time.
        appViewModel.loadPageData(cityCode, false, null, 1, AppCityWeatherViewModelV2.Companion.getEmptyString(),
                AppCityWeatherViewModelV2.Companion.getCacheValidMillis());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
