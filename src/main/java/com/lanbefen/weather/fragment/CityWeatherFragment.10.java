/*
 * Fragment for one city's weather page, reached through a route path. requestWeather decides
 * whether to check the network first; offline it shows a retry dialog, otherwise it hands off to
 * fetchWeather. fetchWeather skips the request when the page is initialized or the last refresh
 * was too recent, refreshes adCode and address from the current location when pageIndex is 0,
 * posts a LocationEvent, stamps lastRefreshTime and asks appViewModel to load the page through
 * convertPageBean. The fields adCode, address, pageIndex and lastRefreshTime are shared state that
 * these steps read and write in that order.
 */
package com.lanbefen.weather.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.quavanix.tools.fragment.LayoutBaseFragment;
import com.quavanix.tools.holder.BaseHolder;
import com.lanbefen.location.bean.LocationModel;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;

import org.greenrobot.eventbus.EventBus;
import unnamed.AdState;
import unnamed.AppSettings;
import unnamed.AppStateHolder;
import unnamed.CacheDataSourceFactory;
import unnamed.EventTracker2;
import unnamed.LocationEvent;
import unnamed.LocationHelper;
import unnamed.RefreshDialog;
import unnamed.StringDecoder;

/**
 * 城市天气
 */
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {
    public String address = ""; // 地址
    public String adCode = ""; // 区域码
    /**
     * Index of this page; 0 is the page whose adCode and address are taken from the current
     * location.
     */
    public int pageIndex = 0;
    public CityWeatherAdapter adapter;
    public RecyclerView recyclerView;
    public View headerView;
    public ConstraintLayout rootLayout;
    public boolean dataLoaded;
    public int currentPosition;
    public final AppCityWeatherViewModelV2 appViewModel = new AppCityWeatherViewModelV2();
    public final CityWeatherViewModel viewModel = new CityWeatherViewModel(Utils.getApp());
    public CacheDataSourceFactory cityWeatherHelper;
    /**
     * Minimum gap between two non-forced fetches, compared against lastRefreshTime in
     * fetchWeather.
     */
    public long refreshIntervalMillis = 30 * 1000; // 30 秒
    /**
     * Starts at 0, so the first fetch always passes the interval check.
     */
    public long lastRefreshTime = 0; // 上次刷新时间
    public static final String KEY_PRIMARY = StringDecoder.lookup("");
    public static final String KEY_SECONDARY = StringDecoder.lookup("");

    /**
     * Calls refresh on each attached child whose holder is a BaseHolder; other holders are
     * skipped, and rows not currently laid out are not reached.
     */
    public final void refreshChildHolders() {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(child);
                if (childViewHolder instanceof BaseHolder) {
                    BaseHolder holder = (BaseHolder) childViewHolder;
                    holder.refresh();
                }
            }
        }
    }

    /**
     * 请求天气
     *
     * @param hasRetry true 表示先检查网络，无网络时弹出一个弹框，提示重试
     *                 false 不检查网络，直接请求
     */
    public void requestWeather(Boolean hasRetry, boolean ignoreCache) {
        // hasRetry is a boxed Boolean and is unboxed here, so passing null throws a
        // NullPointerException.
        if (hasRetry) {
            if (NetworkUtils.isConnected()) {
                fetchWeather(ignoreCache);
            } else {
                // The tracking event is sent only on page 0 while the view model is not yet marked
                // refreshing; setting refreshing to true afterwards stops repeat events until that
                // flag is cleared elsewhere.
                if (!appViewModel.isRefreshing() && pageIndex == 0) {
                    String event_data = StringDecoder.lookup("");
                    String event_type = StringDecoder.lookup("");
                    String from = StringDecoder.lookup("");
                    String from_data = StringDecoder.lookup("");
                    int ad_pos = AdState.position;
                    String ad_source = StringDecoder.lookup("");
                    String ad_type = StringDecoder.lookup("");
                    String ad_style = StringDecoder.lookup("");
                    String ad_state = StringDecoder.lookup(AppStateHolder.instance.isForeground(Utils.getApp())
                            ? "" : "");
                    String ad_show_type = StringDecoder.lookup("");
                    String ad_fail_reason = StringDecoder.lookup("");
                    EventTracker2.trackEvent(event_data, event_type, from, from_data, ad_pos,
                            ad_source, ad_type, ad_style, ad_state, ad_show_type, ad_fail_reason);
                    appViewModel.setRefreshing(true);
                }
                // Offline path: loading is ended and a failed LocationEvent is posted before the
                // dialog appears, so the UI does not keep spinning behind it.
                finishLoading();

                // 更新 UI
                EventBus.getDefault().post(new LocationEvent(false, false, pageIndex));

                // 弹框提示网络错误
                RefreshDialog dialog = new RefreshDialog(getActivity());
                dialog.setListener(new RefreshDialog.DialogListener() {
                    @Override
                    public void onClose() {
                        // Closing the dialog stops the refresh animation only when the fragment
                        // still has one.
                        if (CityWeatherFragment.getLoadingAnimation(CityWeatherFragment.this) != null) {
                            CityWeatherFragment.getLoadingAnimation(CityWeatherFragment.this).finishRefresh();
                        }
                    }

                    @Override
                    public void onRetry() {
                        // Retry goes through the network check again and respects the refresh
                        // interval; lastRefreshTime was not updated offline, so a retry usually
                        // fetches.
                        requestWeather(true, false);
                    }
                });
                dialog.show();
            }
        } else {
            fetchWeather(ignoreCache);
        }
    }

    // 获取当前位置天气
    public final void fetchWeather(boolean ignoreCache) {
        if (isInitialized()) {
            finishLoading();
            return;
        }
        long currentTime = System.currentTimeMillis();
        // 超过刷新间隔才刷新
        if (!ignoreCache && currentTime - lastRefreshTime <= refreshIntervalMillis) {
            finishLoading();
            return;
        }

        // 读取定位信息
        if (pageIndex == 0) {
            LocationModel locationModel = LocationHelper.instance.getLocation();
            String locationJson = StringDecoder.lookup("") + JSON.toJSONString(locationModel);
            // With no location, adCode and address keep their previous values.
            if (locationModel != null) {
                adCode = locationModel.getAdCode();
                if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                    address = locationModel.getPoiName();
                } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    address = locationModel.getStreet();
                } else {
                    address = "";
                }
                // Address is the district followed by the POI name, else the street, else nothing;
                // for example district "Haidian" with no POI and street "Main St" gives "Haidian
                // Main St", and with neither it ends in a trailing space.
                address = locationModel.getDistrict() + " " + address;
                AppSettings.instance.saveCityName(address, adCode);
                String locationDetail = StringDecoder.lookup("") + locationModel.getProvince()
                        + StringDecoder.lookup("") + locationModel.getCity()
                        + StringDecoder.lookup("") + locationModel.getDistrict()
                        + StringDecoder.lookup("") + locationModel.getStreet()
                        + StringDecoder.lookup("") + locationModel.getPoiName();
            } else {
                StringDecoder.lookup("");
            }
        }

        // 更新 UI
        EventBus.getDefault().post(new LocationEvent(true, false, pageIndex));
        // The timestamp is set when the request starts, not when it succeeds, so a failed load
        // still blocks non-forced fetches for the interval.
        lastRefreshTime = System.currentTimeMillis();
        appViewModel.setRetryCount(pageIndex);
        appViewModel.loadPageData(adCode, false,
                this::convertPageBean, 1,
                AppCityWeatherViewModelV2.Companion.getPageKey(),
                AppCityWeatherViewModelV2.Companion.getCacheTime());
    }

    public final void loadCityWeather() {
        // Requests this page's weather through the second view model; onCityWeatherLoaded runs as
        // the completion callback.
        viewModel.requestCityWeather(pageIndex, () -> onCityWeatherLoaded());
    }

    public void initData() {
        // Posting defers the padding until headerView is attached and laid out; headerView must
        // already be set when initData runs.
        headerView.post(this::applyStatusBarPadding);
    }

    // 不保存页面状态
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {}

}
