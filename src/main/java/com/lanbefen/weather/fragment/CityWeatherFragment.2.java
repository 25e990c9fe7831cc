/*
 * Shows one city's weather as a scrollable list and plays a background video behind it, registered
 * with ARouter so it can be created by path. Page data reaches handlePageData through
 * onWeatherLoaded, and the adapter receives it together with the address, cityKey and pageIndex
 * fields. Video loading runs through the view model for pageIndex; when it finishes,
 * requestWeather is called and a VideoReadyEvent is posted on the default EventBus. Downloaded
 * videos are played on the UI thread, and the app's configured city id picks either a plain path
 * or a state path that depends on cachedFlag. Public static helpers give other code access to
 * fields and private methods.
 */
package com.lanbefen.weather.fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavanix.tools.arouter.IModuleVariantService;
import com.quavanix.tools.arouter.IModuleWidgetService;
import com.quavanix.tools.bean.WPageDataBean;
import com.quavanix.tools.fragment.LayoutBaseFragment;
import com.quavanix.tools.holder.BaseHolder;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;
import com.lanbefen.weathervoice.WeatherVoicePlayActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import unnamed.AppConfigProvider;
import unnamed.VideoLoadTarget;
import unnamed.TaskScheduler;
import unnamed.StringDecoder;
import unnamed.VideoPathBuilder;
import unnamed.VideoReadyEvent;
import unnamed.EventLogger;
import unnamed.VideoPlayState;

/**
 * The route string is the key ARouter uses to build this fragment, so changing it breaks every
 * navigation call that uses the old path.
 */
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    public View headerView;
    public String address = "";
    public String cityKey = "";
    public int pageIndex = 0;
    public boolean videoPrepared = false;
    public boolean animEnabled = false;
    public boolean isInitialized;
    public boolean isDataLoaded = false;
    public boolean isRefreshing = false;
    public int loadCount = 0;
    public CityWeatherAdapter adapter;
    public PlayerView playerView;
    public LottieAnimationView animationView;
    public FrameLayout adContainer;
    public LottieAnimationView bottomAnimation;
    public SmartRefreshLayout refreshLayout;
    public Button actionButton;
    public LottieAnimationView emptyAnimation;
    public static final String DECODED_TEXT = StringDecoder.lookup("");

    public IModuleVariantService moduleVariantService;
    public IModuleWidgetService widgetService;
    public RecyclerView recyclerView;
    public String cityCode;
    public Boolean cachedFlag = null;
    public SimpleExoPlayer exoPlayer;
    /**
     * Built with the application context when the fragment is constructed, so it exists before any
     * view is created.
     */
    public final CityWeatherViewModel viewModel2 = new CityWeatherViewModel(Utils.getApp());
    public final VideoBgDownModel videoBgDownModel = new VideoBgDownModel();
    public int cityIndex;
    public boolean isFirstLoad = false;
    /**
     * 30 * 1000 gives 30000 milliseconds.
     */
    public long refreshIntervalMillis = 30 * 1000; // 30秒
    public VideoPlayState playState;
    public String cityTitle = "";
    public boolean isAnimating = false;
    public boolean alreadyTriggered = false;

    /**
     * Returns null where the Kotlin caller expects Unit, so the callback has no result to pass on.
     */
    private Unit onWeatherLoaded(WPageDataBean dataBean) {
        handlePageData(dataBean);
        return null;
    }

    /**
     * A detached fragment has no host, so the reload is skipped in that case. The position
     * argument is not read.
     */
    private void onVisibilityChanged(Integer position) {
        if (!isAdded()) {
            return;
        }
        requestWeather(Boolean.FALSE, true);
    }

    /**
     * Adds the status bar height to the header's current height, so a 48px header under a 24px bar
     * becomes 72px. Each call adds the bar height again, so it must run only once for each header
     * view.
     */
    private void applyStatusBarPadding() {
        int insetTop = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = insetTop + params.height;
        headerView.setLayoutParams(params);
    }

    /**
     * Requests weather like onVideoRequested does, then tells EventBus subscribers that the video
     * is ready.
     */
    private Unit onVideoReady() {
        requestWeather(Boolean.TRUE, true);
        EventBus.getDefault().post(new VideoReadyEvent());
        return null;
    }

    private Unit onVideoRequested() {
        requestWeather(Boolean.TRUE, true);
        return null;
    }

    /**
     * The child fragment manager is passed so that fragments created inside list rows belong to
     * this fragment's lifecycle.
     */
    private void updateAdapter(WPageDataBean dataBean) {
        adapter.setData(
                getChildFragmentManager(),
                dataBean,
                this.address,
                this.cityKey,
                pageIndex
        );
    }

    /**
     * Each static helper below reads or writes one field, or calls one member, of the given
     * fragment. The setters return the value they stored.
     */
    public static int getCurrentIndex(CityWeatherFragment fragment) {
        return fragment.cityIndex;
    }

    public static int setCurrentIndex(CityWeatherFragment fragment, int index) {
        fragment.cityIndex = index;
        return index;
    }

    /**
     * Returns isRefreshing.
     */
    public static boolean isPlayingFlag(CityWeatherFragment fragment) {
        return fragment.isRefreshing;
    }

    /**
     * Returns the raw cityCode field.
     */
    public static String getVideoUrl(CityWeatherFragment fragment) {
        return fragment.cityCode;
    }

    public static int getTabPosition(CityWeatherFragment fragment) {
        return fragment.pageIndex;
    }

    public static LottieAnimationView getLoadingAnimation(CityWeatherFragment fragment) {
        return fragment.animationView;
    }

    public static PlayerView getPlayerView(CityWeatherFragment fragment) {
        return fragment.playerView;
    }

    public static CityWeatherViewModel getViewModel(CityWeatherFragment fragment) {
        return fragment.viewModel2;
    }

    public static boolean hasAdapterItems(CityWeatherFragment fragment) {
        return fragment.isContentLoaded();
    }

    public static RecyclerView getRecyclerView(CityWeatherFragment fragment) {
        return fragment.recyclerView;
    }

    public static void startPlayback(CityWeatherFragment fragment) {
        fragment.beginPlayback();
    }

    public static void restartPlayer(CityWeatherFragment fragment) {
        fragment.resetPlayer();
    }

    public static void triggerPlayback(CityWeatherFragment fragment) {
        fragment.playVideo();
    }

    public static void reloadData(CityWeatherFragment fragment) {
        fragment.loadData();
    }

    /**
     * Writes isInitialized.
     */
    public static boolean setPageVisible(CityWeatherFragment fragment, boolean visible) {
        fragment.isInitialized = visible;
        return visible;
    }

    public static boolean setVideoPrepared(CityWeatherFragment fragment, boolean prepared) {
        fragment.videoPrepared = prepared;
        return prepared;
    }

    /**
     * Looks only at rows currently attached to the RecyclerView. It refreshes the first BaseHolder
     * whose item type is 1 and then stops, so later holders of that type are left as they are.
     */
    private void refreshVisibleHolder() {
        if (recyclerView == null) return;

        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof BaseHolder) {
                int type = ((BaseHolder) holder).getItemType();
                if (type == 1) {
                    ((BaseHolder) holder).refreshContent();
                    break;
                }
            }
        }
    }

    /**
     * The videoUrl argument is ignored, and the download progress is reset to 0.
     */
    private void resetVideoProgress(String videoUrl) {
        videoBgDownModel.setProgress(0L);
    }

    // Picks the video path for the current city depending on the app configuration
    private void playCityVideo(String s) {
        // Nothing plays when cityCode is empty. If the configured city id matches either of the
        // first two lookups, the state path built with cachedFlag is played. Otherwise the plain
        // path is played only when the id matches the third lookup.
        if (!TextUtils.isEmpty(cityCode)) {
            if (!AppConfigProvider.getInstance().getCityId().equals(StringDecoder.lookup(""))
                    && !AppConfigProvider.getInstance().getCityId().equals(StringDecoder.lookup(""))) {
                if (AppConfigProvider.getInstance().getCityId().equals(StringDecoder.lookup(""))) {
                    playVideoBackground(VideoPathBuilder.getVideoPath(cityCode));
                }
            } else {
                playVideoBackground(VideoPathBuilder.getStateVideoPath(cityCode, cachedFlag));
            }
        }
    }

    private void cachePlayingVideo(String s) {
        // The file is cached only while a player exists and is actually playing. The file name
        // comes from cityCode, inside the model's video directory.
        if (!TextUtils.isEmpty(cityCode) && isVideoEnabled()) {
            BasePlayer player = exoPlayer;
            if (player != null && player.isPlaying()) {
                videoBgDownModel.cacheVideo(requireContext(),
                        new File(VideoBgDownModel.getVideoDir(), VideoPathBuilder.getVideoFileName(cityCode))
                                .getAbsolutePath());
            }
        }
    }

    /**
     * The target argument is not read. The video for this page's index is loaded, and onVideoReady
     * runs when it completes.
     */
    private void onVideoLoadTarget(VideoLoadTarget target) {
        viewModel2.loadVideo(pageIndex, () -> onVideoReady());
    }

    /**
     * The animation is updated every time, but the path is logged only when the configured city id
     * matches the lookup.
     */
    private Unit onAnimationVideo(String videoPath) {
        updateWeatherAnimation(videoPath);
        if (AppConfigProvider.getInstance().getCityId().equals(StringDecoder.lookup(""))) {
            EventLogger.log(StringDecoder.lookup(""), videoPath);
        }
        return null;
    }

    private void onRefreshEvent(Integer position) {
        StringDecoder.lookup("");
        String message = StringDecoder.lookup("") + WeatherFragment.currentItem;
        // The parent is notified and the pull-to-refresh is started only while the parent's
        // current item is 0.
        if (WeatherFragment.currentItem == 0) {
            Fragment parent = getParentFragment();
            if (parent instanceof WeatherFragment) {
                ((WeatherFragment) parent).onCityChanged();
            }
            // autoRefresh plays the refresh header animation and fires the layout's refresh
            // listener.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * success is unboxed by the if, so a null value would throw here.
     */
    private Unit onVideoDownloaded(String videoPath, Boolean success) {
        StringDecoder.lookup("");
        StringDecoder.lookup("");
        if (success) {
            // Playback is posted to the UI thread because ExoPlayer and its view must be used from
            // the main thread.
            TaskScheduler.runOnUiThread(() -> playDownloadedVideo(videoPath));
        }
        return null;
    }

    /**
     * Chooses the path with the same city id branches as playCityVideo, but builds it from the
     * videoPath argument instead of cityCode.
     */
    private void playDownloadedVideo(String videoPath) {
        if (!TextUtils.isEmpty(videoPath)) {
            if (!AppConfigProvider.getInstance().getCityId().equals(StringDecoder.lookup(""))
                    && !AppConfigProvider.getInstance().getCityId().equals(StringDecoder.lookup(""))) {
                if (AppConfigProvider.getInstance().getCityId().equals(StringDecoder.lookup(""))) {
                    playVideoBackground(VideoPathBuilder.getVideoPath(videoPath));
                }
            } else {
                playVideoBackground(VideoPathBuilder.getStateVideoPath(videoPath, cachedFlag));
            }
        }
        // This logging runs whether or not a video was played, whenever the top activity is a
        // WeatherVoicePlayActivity.
        if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof WeatherVoicePlayActivity) {
            EventLogger.log(StringDecoder.lookup(""), "");
        }
    }

}
