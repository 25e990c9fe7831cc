/*
 * Shows one city's weather page inside a parent WeatherFragment. observeViewModel wires event
 * streams and live data to playback, no-network and video handlers. When data arrives,
 * onWeatherLoaded stops the refresh, updates sun times and the header or animation, binds or
 * updates the adapter, and stores the result in pageData. pageData also acts as the first-load
 * marker: while it is null the adapter gets a full bind. Most parent interactions run only when
 * the parent is a WeatherFragment, and tab 0 also drives the parent's notice text and widget
 * services.
 */
package com.lanbefen.weather.fragment;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavanix.tools.arouter.IModuleWidgetService;
import com.quavanix.tools.bean.WPageDataBean;
import com.quavanix.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import unnamed.AppContextProvider;
import unnamed.EventTracker;
import unnamed.LocationEvent;
import unnamed.TimeUtils2;
import unnamed.AppConfigProvider;
import unnamed.CityLiveDataStore;
import unnamed.TaskScheduler;
import unnamed.Analytics;
import unnamed.StringDecoder;
import unnamed.ServiceLocator;
import unnamed.EventLogger;

/**
 * Registered under an ARouter path so it can be built from a path string instead of a direct
 * constructor call.
 */
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {


    /**
     * Bound to the host activity after a tab-0 load, and skipped while null.
     */
    public IModuleWidgetService widgetService;
    /**
     * True while pull-to-refresh is locked by setRefreshLocked, false after unlocking.
     */
    public boolean animEnabled = false;

    public final CityWeatherViewModel viewModel = new CityWeatherViewModel(Utils.getApp());
    public final VideoBgDownModel videoModel = new VideoBgDownModel();

    /**
     * Becomes true on the first non-null result and is never reset here.
     */
    public boolean needsRefresh = false;
    /**
     * Null until the first successful load. onWeatherLoaded uses it to choose an immediate bind or
     * a delayed update.
     */
    public WPageDataBean pageData;
    public CityWeatherAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    public String locationKey;
    public String cityName;
    /**
     * Only tab 0 registers the tab and parent-page listeners and updates the parent's header after
     * a load.
     */
    public int tabIndex = 0;
    public String extraInfo = "";
    /**
     * Used by updateHeaderAlpha as an offset in pixels. With position 100 and a screen height of
     * 2000, the alpha is 100 × 5.2 / 2000 = 0.26.
     */
    public int position;
    public String cityId = "";
    public String cityKey = "";

    public View backgroundView;


    /**
     * Uses getViewLifecycleOwner, which throws if the view does not exist yet, so this must run
     * after the view is created.
     */
    public final void observeViewModel() {
        EventLogger.observe(StringDecoder.lookup(""), this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                // Events can arrive after the fragment is detached, so they are ignored then.
                if (!isAdded()) {
                    return;
                }

                // The adapter may not be created yet when an event arrives.
                if (CityWeatherFragment.getAdapter(CityWeatherFragment.this) == null) {
                    return;
                }

                // Plays only when the id matches and the playing flag is set. Any other id, or the
                // flag being off, pauses.
                if (StringDecoder.lookup("").equals(id) && CityWeatherFragment.isPlayingFlag(CityWeatherFragment.this)) {
                    CityWeatherFragment.getAdapter(CityWeatherFragment.this).play();
                } else {
                    CityWeatherFragment.getAdapter(CityWeatherFragment.this).pause();
                }
            }
        });
        // Observes with the view lifecycle, so the observer is dropped when the view is destroyed
        // even if the fragment survives.
        CityLiveDataStore.get().getLiveData(StringDecoder.lookup("")).observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {

                if (!isAdded()) {
                    return;
                }


                Fragment parentFragment = getParentFragment();
                if (parentFragment == null) {
                    return;
                }
                // The parent's no-network view is shown only while its back button is visible.
                if (parentFragment instanceof WeatherFragment) {
                    WeatherFragment weatherFragment = (WeatherFragment) parentFragment;
                    if (weatherFragment.isBackButtonVisible()) {
                        weatherFragment.showNoNetworkView();
                    }
                }
            }
        });


        EventLogger.observeEvent(StringDecoder.lookup(""), this, integer -> onVisibilityChanged(integer));
        // Tab and parent-page selection listeners exist only for tab 0.
        if (tabIndex == 0) {
            EventLogger.observeEvent(StringDecoder.lookup(""), this, integer -> onTabChanged(integer));

            EventLogger.observeEvent(StringDecoder.lookup(""), this, integer -> onParentPageSelected(integer));

        }

        // These subscriptions each pass their string payload to a handler of the same purpose.
        EventLogger.observe(StringDecoder.lookup(""), this, cityKey -> {
            hideInsertAd(cityKey);
        });
        EventLogger.observe(StringDecoder.lookup(""), this, cityKey -> {
            hideLayout(cityKey);
        });
        EventLogger.observe(StringDecoder.lookup(""), this, cityKey -> {
            checkVideoCache(cityKey);
        });
        EventLogger.observe(StringDecoder.lookup(""), this, videoUrl -> {
            resetVideoProgress(videoUrl);
        });
        EventLogger.observe(StringDecoder.lookup(""), this, videoUrl -> {
            playCachedVideo(videoUrl);
        });


    }

    // Locks or unlocks pull-to-refresh and tells the parent page about it.
    public final void setRefreshLocked(boolean locked) {
        // Unlocking reverses all three changes. When the parent is not a WeatherFragment, nothing
        // changes, including the refresh state.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            if (locked) {
                ((WeatherFragment) parentFragment).hideNoNetworkView();
                refreshLayout.setEnableRefresh(false);
                animEnabled = true;
            } else {
                ((WeatherFragment) parentFragment).showNoNetworkView();
                refreshLayout.setEnableRefresh(true);
                animEnabled = false;
            }
        }
    }


    public void showEarlyWarning() {
        // Showing the dialog needs the child fragment manager.
        if (getChildFragmentManager() == null) {
            return;
        }

        if (pageData == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(pageData.earlyWarningWeathers)) {
            // Copies the warnings into a new ArrayList, because putParcelableArrayList accepts
            // only that type.
            ArrayList warnings = new ArrayList<>();
            warnings.addAll(pageData.earlyWarningWeathers);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(StringDecoder.lookup(""), warnings);
            // The dialog is built by route with the bundle and an int of 0. The cast expects the
            // route to produce a DialogFragment.
            DialogFragment dialog = (DialogFragment) ARouter.getInstance().build(StringDecoder.lookup("")).withBundle(StringDecoder.lookup(""), bundle).withInt(StringDecoder.lookup(""), 0).navigation();
            dialog.show(getChildFragmentManager(), "");
            // The event is tracked only after the dialog is shown.
            Analytics.trackEvent(StringDecoder.lookup(""));
        }
    }

    public final void updateHeaderAlpha() {
        // Asks the parent to insert its ad layout at every call. Only then does the fade depend on
        // the location configuration.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            ((WeatherFragment) parentFragment).insertAdLayout(position);
        }
        // Only these three location configurations fade the background. This matches the header
        // branch in onWeatherLoaded.
        if (AppConfigProvider.getInstance().getLocationKey().equals( StringDecoder.lookup(""))
                || AppConfigProvider.getInstance().getLocationKey().equals(StringDecoder.lookup(""))
                || AppConfigProvider.getInstance().getLocationKey().equals(StringDecoder.lookup(""))
        ) {
            float alpha = position * 5.2F / ScreenUtils.getAppScreenHeight();
            backgroundView.setAlpha(alpha);
        }
    }

    public final void onWeatherLoaded(WPageDataBean result) {
        // Once data is released, no view or state is touched.
        if (isDataReleased()) {
            return;
        }
        refreshLayout.finishRefresh();
        // Posted for null and non-null results alike.
        EventBus.getDefault().post(new LocationEvent(false, true, tabIndex));
        // A null result ends loading and reports it, and leaves pageData and the adapter
        // unchanged.
        if (result == null) {
            finishLoading();

            EventTracker.report(AppContextProvider.get().getTag(), StringDecoder.lookup(""));
            return;
        }

        needsRefresh = true;
        viewModel.updateSunTimes(cityKey, result.realTimeWeather.getSunriseTime(), result.realTimeWeather.getSunsetTime());

        // The three configurations that fade the background get a header update. All others get
        // the weather animation.
        if (!StringDecoder.lookup("").equals(AppConfigProvider.getInstance().getLocationKey())
                && !StringDecoder.lookup("").equals(AppConfigProvider.getInstance().getLocationKey())
                && !StringDecoder.lookup("").equals(AppConfigProvider.getInstance().getLocationKey())) {
            updateWeatherAnimation(result.realTimeWeather.getWeatherType());
        } else {
            updateWeatherHeader(result.realTimeWeather.getWeatherType());
        }
        // The first load binds the adapter directly. Later loads post the update 300 ms later.
        if (pageData == null) {
            adapter.bind(getChildFragmentManager(), result, cityId, cityKey, tabIndex);
        } else {

            TaskScheduler.postDelayed(() -> updateAdapter(result), 300L);
        }
        // Assigned after the null check so that the check sees the previous load's data.
        pageData = result;
        extraInfo = result.realTimeWeather.getTemperature() + StringDecoder.lookup("");
        // cityName receives the weather type and locationKey the custom description, as the code
        // stands.
        cityName = result.realTimeWeather.getWeatherType();
        locationKey = result.realTimeWeather.getWeatherCustomDesc();
        checkLoadMore();
        if (tabIndex == 0) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof WeatherFragment) {
                WeatherFragment weatherFragment = (WeatherFragment) parentFragment;
                weatherFragment.setNoticeText(TimeUtils2.getNoticeText());
                weatherFragment.refreshHeader();

            }
            // The widget service is bound only when both a host activity and a service are
            // present.
            if (getHostActivity() != null && widgetService != null) {
                widgetService.bindActivity(getHostActivity());
            }
            // A separate service looked up from ServiceLocator, which may be null.
            IModuleWidgetService service = ServiceLocator.getInstance().getWidgetService();
            if (service != null) {
                service.startAutoScroll(getHostActivity());
            }
        }
        finishLoading();
    }


    /**
     * True only when the view's decorated bounds lie fully inside the layout manager. For example,
     * with a width of 1080, a view whose right edge is at 1100 returns false.
     */
    public final boolean isViewVisible(View view, LinearLayoutManager layoutManager) {
        int right = layoutManager.getDecoratedRight(view);
        int bottom = layoutManager.getDecoratedBottom(view);
        return right <= layoutManager.getWidth() && bottom <= layoutManager.getHeight() && layoutManager.getDecoratedTop(view) >= 0 && layoutManager.getDecoratedLeft(view) >= 0;
    }

    public final void finishLoading() {
        // The parent is notified and the refresh finished only when a parent exists.
        if (getParentFragment() != null) {
            ((WeatherFragment) getParentFragment()).notifyLoadFinished();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }
}
