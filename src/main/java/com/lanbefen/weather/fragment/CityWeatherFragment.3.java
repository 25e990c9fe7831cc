/*
 * Shows one city's weather page in a list, loads its data through view models, and stops
 * background video playback whenever the page is hidden or paused. Arguments read in onCreate fix
 * the city and the tab index, and onActivityCreated builds the list and sets pendingLoad so the
 * first onVisible does the initial loading. Three flags (isShown, resumed, userVisible) are set by
 * onVisible, onResume, setUserVisibleHint and onScrollOffset. refreshIfDue reloads only when all
 * three are true and at least five minutes have passed since the last reload. EventBus
 * registration starts in onCreate and ends in onDestroyView.
 */
package com.lanbefen.weather.fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quavanix.tools.arouter.IModuleVariantService;
import com.quavanix.tools.arouter.IModuleWidgetService;
import com.quavanix.tools.bean.WPageDataBean;
import com.quavanix.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.NewsLinearLayoutManager;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.LocationEvent;
import unnamed.InsertScreenEvent;
import unnamed.DensityUtils;
import unnamed.AppConfigProvider;
import unnamed.AdState;
import unnamed.StringDecoder;
import unnamed.VideoPathBuilder;
import unnamed.ServiceLocator;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    public SimpleExoPlayer player;

    public IModuleVariantService variantService;

    /**
     * Each fragment instance builds its own view models at construction, using the application
     * context rather than the activity.
     */
    public final CityWeatherViewModel viewModel = new CityWeatherViewModel(Utils.getApp());
    public final AppCityWeatherViewModelV2 appViewModel = new AppCityWeatherViewModelV2();
    public final VideoBgDownModel videoModel = new VideoBgDownModel();

    public String cityId = "";
    public String cityName;
    public String cityKey = "";
    public String cityCode;


    public int tabIndex = 0;
    public ImageView backgroundView;
    public RecyclerView recyclerView;
    public String locationKey;
    public int position;
    /**
     * Set after the view is built in onActivityCreated and cleared by the next onVisible, so
     * first-visible loading runs once per created view; onScrollOffset also waits for it to clear
     * before updating the parent header.
     */
    public boolean pendingLoad = false; // 首次可见时是否待加载

    public IModuleWidgetService widgetService;
    public CityWeatherAdapter adapter;
    public NewsLinearLayoutManager layoutManager;

    public String locationName = "";

    public boolean created = false;

    public boolean adapterVisible = false;

    public String extraInfo = "";

    /**
     * Cleared to 0 in onPause when positive; setPendingResumes writes it directly from outside.
     */
    public int pendingResumes = 0;
    public Boolean visibleCache = null;
    public boolean needsRefresh = false;  // 是否需要刷新数据

    public int insertAdCloseCount = 0; // 插屏广告关闭次数


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(InsertScreenEvent insertScreenEvent) {
        // Counts each insert-screen close event delivered on the main thread; nothing here resets
        // it.
        insertAdCloseCount++;
        int i = AdState.count;
    }


    public Disposable refreshDisposable;


    /**
     * Does nothing until page data exists; otherwise the cached config value picks between the
     * animated and the static form of the current weather type.
     */
    private void applyWeatherType(String s) {
        WPageDataBean value = (WPageDataBean) appViewModel.getPageData().getValue();
        if (value != null) {
            if (!StringDecoder.lookup("").equals(AppConfigProvider.getInstance().getCachedValue())
                    && !StringDecoder.lookup("").equals(AppConfigProvider.getInstance().getCachedValue())
                    && !StringDecoder.lookup("").equals(AppConfigProvider.getInstance().getCachedValue())) {
                showWeatherAnimation(value.realTimeWeather.getWeatherType());
            } else {
                showWeatherImage(value.realTimeWeather.getWeatherType());
            }
        }
    }

    /**
     * Static accessors let callers holding a fragment reference read or set these fields;
     * setPendingResumes returns the value it stored.
     */
    public static NewsLinearLayoutManager getLayoutManager(CityWeatherFragment fragment) {
        return fragment.layoutManager;
    }

    public static int setPendingResumes(CityWeatherFragment fragment, int i) {
        fragment.pendingResumes = i;
        return i;
    }

    public static String getCityId(CityWeatherFragment fragment) {
        return fragment.cityId;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view and adapter are set up before the observers and listeners are attached, so
        // those calls find both in place.
        initView();
        initAdapter();
        refreshCityFragments();

        pendingLoad = true;

        observeViewModel();
        initListeners();
        observeData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        EventBus.getDefault().register(this);

        // Missing keys come back as null from getString and 0 from getInt, so cityKey is checked
        // afterwards and given a fallback when empty.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            locationName = arguments.getString(StringDecoder.lookup(""));
            cityId = arguments.getString(StringDecoder.lookup(""));
            cityKey = arguments.getString(StringDecoder.lookup(""));
            tabIndex = arguments.getInt(StringDecoder.lookup(""));
        }
        if (TextUtils.isEmpty(cityKey)) {
            cityKey = StringDecoder.lookup("");
        }

        widgetService = ServiceLocator.getInstance().getModuleWidgetService();
        variantService = ServiceLocator.getInstance().getModuleVariantService();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreate; events stop arriving once the view is gone.
        EventBus.getDefault().unregister(this);
        refreshDisposable.dispose();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();

        // Playback stops on hide, and the video model's timestamp is reset to 0 either way.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        videoModel.setTimestamp(0L);
    }
    @Override
    public void onPause() {
        // Only positive counts are cleared; zero or negative values are left as they are.
        if (pendingResumes > 0) {
            pendingResumes = 0;
        }

        super.onPause();

        // The adapter is null if the fragment pauses before onActivityCreated has run.
        if (adapter != null) {
            adapter.pause();
            refreshChildHolders();
        }

        adapterVisible = false;

        if (player != null && player.isPlaying()) {
            player.stop();
        }
        videoModel.setTimestamp(0L);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks one of the three conditions that refreshIfDue checks before reloading.
        resumed = true;
        refreshIfDue();
    }

    public boolean isShown = false;
    public boolean resumed = false;
    public boolean userVisible = false;
    /**
     * Five minutes, or 300000 ms.
     */
    private static final long REFRESH_INTERVAL = 5 * 60 * 1000;
    public long lastRefreshTime = 0L;

    /**
     * Example: lastRefreshTime starts at 0, so the first call passes the time check. Two minutes
     * after a reload, 120000 < 300000, so the method finishes loading, posts a LocationEvent for
     * this tab and returns without reloading.
     */
    public final void refreshIfDue() {
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime < REFRESH_INTERVAL) {
            finishLoading();
            EventBus.getDefault().post(new LocationEvent(false, false, tabIndex));
            return;
        }

        // 只有可见、已恢复且对用户可见时才刷新
        if (!(isShown && resumed && userVisible)) {
            finishLoading();
            return;
        }

        String key = StringDecoder.lookup("") + cityId;

        // The time is stamped before the asynchronous load starts, so repeated calls during
        // loading hit the throttle.
        lastRefreshTime = now;

        // All three flags are cleared, so the next reload needs each visibility signal to arrive
        // again.
        isShown = false;
        resumed = false;
        userVisible = false;

        viewModel.loadPage(tabIndex, () -> {
            refreshAfterLoad();
        });
    }


    @Override
    public void onVisible() {
        super.onVisible();
        isShown = true;
        // Only the first time the page becomes visible loads city data; on later visits the view
        // state is updated only when the list already has rows.
        if (pendingLoad) {
            updateHeaderAlpha();

            refreshOnFirstVisible();

            updateScrollState(0);
            pendingLoad = false;
            requestCityData();

        } else {
            if (recyclerView != null && recyclerView.getChildCount() != 0) {
                updateViewState();
            }
        }

        refreshIfDue();
        if (needsRefresh) {
            refreshPendingCity();
        }

        // Background video is chosen only when cityCode is set. The cached config value decides
        // between the default path and a path built with visibleCache, which can be null.
        if (!TextUtils.isEmpty(cityCode)) {
            if (!AppConfigProvider.getInstance().getCachedValue().equals(StringDecoder.lookup(""))
                    && !AppConfigProvider.getInstance().getCachedValue().equals(StringDecoder.lookup(""))) {
                if (AppConfigProvider.getInstance().getCachedValue().equals(StringDecoder.lookup(""))) {
                    playVideoBackground(VideoPathBuilder.buildDefaultVideoPath(cityCode));
                }
            } else {
                playVideoBackground(VideoPathBuilder.buildVideoPath(cityCode, visibleCache));
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Before onCreate, or before the adapter exists, only userVisible is recorded.
        if (!created || adapter == null) return;
        // 只有当前 ViewPager 选中的 fragment 才算可见
        if (isVisibleToUser) {
            // Example: with WeatherFragment.cityIndex at 2 and tabIndex at 1, the adapter is
            // paused even though the hint says visible.
            adapterVisible = (WeatherFragment.cityIndex == tabIndex);
        } else {
            adapterVisible = false;
        }

        if (adapterVisible) {
            adapter.resume();

        } else {
            adapter.pause();
        }
        refreshIfDue();

        if (!isVisibleToUser) {
            refreshChildHolders();
        }
    }


    /**
     * The header is updated only after first loading, using a hide flag based on the position
     * field. Example: at density 3, 300 dp is 900 px, so a position of 500 gives hide = true. All
     * three visibility flags are then set, so a later refreshIfDue passes the flag check.
     */
    public void onScrollOffset(int i) {
        finishLoading();

        StringDecoder.lookup("");
        String s1 = StringDecoder.lookup("") + !pendingLoad;
        if (!pendingLoad) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof WeatherFragment) {
                boolean hide = (position < DensityUtils.dp2px(300.0F));
                ((WeatherFragment) parentFragment).updateWeather(hide, locationName, cityId, cityKey, extraInfo, cityName, locationKey, tabIndex);
            }
        }

        isShown = true;
        resumed = true;
        userVisible = true;
    }

}
