/*
 * Shows one city's weather as a page reachable through the ARouter path
 * "/weather/CityWeatherFragment", built from a refreshable RecyclerView, Lottie animations, an
 * ExoPlayer video background and an ad container. Its public fields carry per-city identity, view
 * references and flags, and the static access methods let other classes read or drive private
 * members. A volume tap checks login and stream volume, then registers a video callback with
 * WeatherDataHolder that swaps the loading and progress animations. It also requests an ad and
 * stores the result, or a fallback text, under the city key. A city tap opens ChangeWeatherDialog,
 * which reports back through onVideoPathChanged.
 */
package com.lanbefen.weather.fragment;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.response.IResponse;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavanix.tools.arouter.IModuleVariantService;
import com.quavanix.tools.arouter.IModuleWidgetService;
import com.quavanix.tools.bean.WPageDataBean;
import com.quavanix.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.NewsLinearLayoutManager;
import com.lanbefen.weather.R;
import com.lanbefen.weather.dialog.ChangeWeatherDialog;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import unnamed.TaskScheduler;
import unnamed.EventTracker2;
import unnamed.AdRequester;
import unnamed.CacheDataSourceFactory;
import unnamed.StringDecoder;
import unnamed.RouteNavigator;
import unnamed.WeatherDataHolder;
import unnamed.VideoPlayState;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    public String cityId = "";
    public String locationName = "";
    public String adCode = "";
    public int tabIndex = 0;
    public String extraInfo = "";
    public boolean isCityChanged = false;
    public boolean animEnabled = false;
    public boolean isDataLoaded = false;
    public boolean isPlaybackStarted = false;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public NewsLinearLayoutManager layoutManager;
    public CityWeatherAdapter adapter;
    public IModuleWidgetService widgetService;
    public CacheDataSourceFactory cityWeatherHelper;
    public View headerView;
    public TextView cityNameView;
    public TextView titleView;
    public LottieAnimationView progressAnimation;
    public LottieAnimationView emptyAnimation;
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView headerAnimation;
    public ImageView imageView;
    public View maskView;
    public Button actionButton;
    public FrameLayout adContainer;
    public View backgroundView;
    public boolean isRefreshing;

    public int loadCount = 0;
    public Boolean cachedFlag = null;
    public String cityCode;
    public String cityKey;
    /**
     * Static, so one subscription slot is shared by every instance of this fragment rather than
     * held per city page.
     */
    public static Disposable refreshSubscription;
    /**
     * Both constants are resolved once, when the class is initialised, not per fragment.
     */
    public static final String EMPTY_TEXT = StringDecoder.lookup("");
    public static final String EMPTY_STRING = StringDecoder.lookup("");

    public boolean isAnimating = false;


    /**
     * Each fragment instance creates its own view models; the second is built with the application
     * from Utils.getApp(), so it does not hold this fragment or its activity.
     */
    public final AppCityWeatherViewModelV2 appViewModel =
            new AppCityWeatherViewModelV2();
    public final CityWeatherViewModel viewModel =
            new CityWeatherViewModel(Utils.getApp());

    public ConstraintLayout rootLayout;
    public int cityIndex;

    public PlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public IModuleVariantService moduleVariantService;
    public VideoPlayState videoPlayState;
    public boolean isFirstLoad = false;
    public boolean isLoading = false;
    public boolean isVideoReady = false;
    public boolean isVideoPlaying = false;
    public final VideoBgDownModel videoModel = new VideoBgDownModel();
    public String cityName;

    /**
     * 页面数据
     */
    public WPageDataBean pageData;

    public boolean isMoving = false;
    public long lastRefreshTime = 0L;
    /**
     * 30000 ms, that is 30 seconds.
     */
    public long refreshIntervalMillis = 30000L;
    public long lastPauseTime = 0L;
    public String videoPath = "";
    public boolean isBackgroundSet = false;
    public int retryCount = 0;

    public static void accessStartVideo(CityWeatherFragment fragment) {
        fragment.startVideo();
    }

    public static VideoBgDownModel accessVideoModel(CityWeatherFragment fragment) {
        return fragment.videoModel;
    }

    public static void accessOnRefreshRequested(CityWeatherFragment fragment, int i) {
        fragment.onRefreshRequested(i);
    }

    public static SmartRefreshLayout accessRefreshLayout(CityWeatherFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * The emitted value is ignored; any event makes SmartRefreshLayout start its refresh animation
     * and fire its refresh listener.
     */
    private void onAutoRefreshEvent(Integer integer) {
        refreshLayout.autoRefresh();
    }

    public static CityWeatherAdapter accessAdapter(CityWeatherFragment fragment) {
        return fragment.adapter;
    }

    public static boolean accessIsMoving(CityWeatherFragment fragment) {
        return fragment.isMoving;
    }

    public static LottieAnimationView accessProgressAnimation(CityWeatherFragment fragment) {
        return fragment.progressAnimation;
    }

    public static void accessUpdatePlayState(CityWeatherFragment fragment, boolean z) {
        fragment.updatePlayState(z);
    }

    public static TextView accessCityNameView(CityWeatherFragment fragment) {
        return fragment.cityNameView;
    }

    public static boolean accessIsCityChanged(CityWeatherFragment fragment) {
        return fragment.isCityChanged;
    }

    /**
     * Returns kotlin.Unit so it can be passed where a Kotlin function with no result is expected;
     * it asks for weather with the flags FALSE and true.
     */
    private Unit reloadWeather() {
        requestWeather(Boolean.FALSE, true);
        return null;
    }

    private void stopCurrentVideo(String cacheVideoPath) {
        // stop() is called only while playback is running, so an idle or missing player is left
        // alone.
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            exoPlayer.stop();
        }
        videoModel.getCacheValidMillis(0L);
    }

    @SensorsDataInstrumented
    private void onVolumeClick(View v) {
        // Each early return below still calls trackViewOnClick, so the click is recorded on every
        // exit path.
        if (!WeatherDataHolder.getInstance().isLoggedIn()) {
            ToastUtils.showShort(StringDecoder.lookup(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AudioManager audioManager = null;
        // Lookup failures, including requireActivity throwing, are swallowed; they leave
        // audioManager null and fall into the toast branch below.
        try {
            if (!isAdded()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            audioManager = (AudioManager) requireActivity().getSystemService(StringDecoder.lookup(""));
        } catch (Exception ignored) {
        }
        if (audioManager == null) {
            ToastUtils.showShort(StringDecoder.lookup(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Prompt the user when the music stream is muted or low
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            RouteNavigator.show(StringDecoder.lookup(""));
            isMoving = true;
        } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 3) {
            RouteNavigator.show(StringDecoder.lookup(""));
            isMoving = true;
        } else {
            isMoving = false;
        }

        // The callback is keyed by cityId, so it is tied to this page's city; its three methods
        // only schedule work through TaskScheduler and leave the view changes to the private
        // helpers.
        WeatherDataHolder.getInstance().registerCallback(cityId, new WeatherDataHolder.VideoCallback() {

            @Override
            public void onStart() {
                TaskScheduler.schedule(() -> onStartInternal());
            }

            private void onStartInternal() {
                // The loading animation is cancelled only if it is running, then hidden, before
                // the progress animation takes its place.
                if (accessLoadingAnimation(CityWeatherFragment.this).isAnimating()) {
                    accessLoadingAnimation(CityWeatherFragment.this).cancelAnimation();
                }
                if (isMoving) {
                    cityNameView.setVisibility(View.VISIBLE);
                }
                accessLoadingAnimation(CityWeatherFragment.this).setVisibility(View.GONE);
                progressAnimation.setVisibility(View.VISIBLE);
                // The animation source is set on every start, before playAnimation, so each start
                // replays it from the looked-up asset.
                progressAnimation.setAnimation(StringDecoder.lookup(""));
                progressAnimation.playAnimation();
            }

            @Override
            public void onStop() {
                TaskScheduler.schedule(() -> onStopInternal());
            }

            // Reverses onStartInternal: progress animation and city name are hidden and the
            // loading animation is played and shown again.
            private void onStopInternal() {
                progressAnimation.setVisibility(View.GONE);
                progressAnimation.cancelAnimation();
                cityNameView.setVisibility(View.GONE);
                accessLoadingAnimation(CityWeatherFragment.this).playAnimation();
                accessLoadingAnimation(CityWeatherFragment.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onRelease() {
                TaskScheduler.schedule(() -> onReleaseInternal());
            }

            // Does the same as onStopInternal, so releasing and stopping leave the views in one
            // state.
            private void onReleaseInternal() {
                progressAnimation.setVisibility(View.GONE);
                progressAnimation.cancelAnimation();
                cityNameView.setVisibility(View.GONE);
                accessLoadingAnimation(CityWeatherFragment.this).playAnimation();
                accessLoadingAnimation(CityWeatherFragment.this).setVisibility(View.VISIBLE);
            }
        });

        // Both outcomes write under the same getCityWeatherKey value, so after either response
        // that key holds either the ad data or a looked-up text followed by the app name.
        AdRequester.getInstance().requestAd(adCode, null, null, new IResponse<String>() {
            @Override
            public void onSuccess(String data) {
                WeatherDataHolder.getInstance().saveValue(getCityWeatherKey(CityWeatherFragment.this), data);
            }

            @Override
            public void onFailure(String message, String code) {
                WeatherDataHolder.getInstance().saveValue(getCityWeatherKey(CityWeatherFragment.this), StringDecoder.lookup("") + getResources().getString(R.string.app_name));
            }
        }

        );


        // Logged after the callback and ad request are started, whatever the volume branch was.
        EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCityClick(View v) {
        // The dialog gets the host activity and adCode, and onVideoPathChanged is passed as its
        // result callback.
        new ChangeWeatherDialog(getActivity(), adCode, this::onVideoPathChanged).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
