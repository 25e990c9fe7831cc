/*
 * Plays a looping background video for one city page of a weather pager, using ExoPlayer on a
 * local file. playVideoBackground first may enlarge the player view. It then checks that this page
 * is the selected one, visible, loaded-state clear and scrolled to the top, and only then rebuilds
 * the player. It builds a media source from the downloaded file and attaches a state listener
 * before calling prepare. The player, its media source and the cache factory are fields that each
 * qualifying call replaces.
 */
package com.lanbefen.weather.fragment;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavanix.tools.arouter.IModuleVariantService;
import com.quavanix.tools.bean.WPageDataBean;
import com.quavanix.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.NewsLinearLayoutManager;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.holder.VideoRealtimeHolder;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;

import java.io.File;

import unnamed.AdState;
import unnamed.AnalyticsCallback;
import unnamed.CacheDataSourceFactory;
import unnamed.DpConverter;
import unnamed.LocationCache;
import unnamed.MediaSourceFactory;
import unnamed.StringDecoder;
import unnamed.VideoPathBuilder;
import unnamed.VideoSource;
import unnamed.VoiceConstants;

/**
 * ARouter registers the fragment under this path so other modules can create it by route instead
 * of by class.
 */
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    /**
     * Reports whether a video is downloaded, and is driven from the player listener to load or
     * rewind a video.
     */
    public final VideoBgDownModel videoBgDownModel = new VideoBgDownModel();
    public PlayerView playerView;
    /**
     * Holds at most one player; each qualifying call releases the old one before building a new
     * one.
     */
    public SimpleExoPlayer player;
    /**
     * Media source last built from the local file; it is what prepare receives.
     */
    public VideoSource playState;
    public boolean videoPrepared = false;

    public IModuleVariantService moduleVariantService;
    public WPageDataBean pageData;
    public String address = "";
    public String pendingVideoUrl = "";
    public String cityCode = "";
    public String cityKey;
    public String cityId;
    /**
     * Compared with the static WeatherFragment.cityIndex to tell whether this page is the one
     * currently shown.
     */
    public int pageIndex = 0;
    public int currentIndex;
    public String extraInfo = "";
    public TextView cityNameView;
    public final CityWeatherViewModel viewModel2 = new CityWeatherViewModel(Utils.getApp());
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout rootLayout;
    public View headerView;
    public View maskView;
    public LottieAnimationView animationView, voicePlayingView;
    public boolean isFirstLoad = false;
    public boolean animEnabled = false;
    public boolean isDataLoaded = false;
    public boolean isInitialized;
    public View backgroundView;
    public TextView retryView;
    public NewsLinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public CityWeatherAdapter adapter;
    public boolean isPlaybackStarted = false;
    public boolean isLoading = false;

    /**
     * Recreated on every qualifying call and handed to the media source builder.
     */
    public CacheDataSourceFactory cityWeatherHelper;

    /**
     * Plays videoUrl as the page background, but only after the visibility gate passes and the
     * file is already downloaded.
     */
    public final void playVideoBackground(String videoUrl) {

        // Runs before the visibility gate, so the 760dp player height is applied even when no
        // video ends up playing.
        if (LocationCache.getCachedValue().equals(StringDecoder.lookup(""))
                || LocationCache.getCachedValue().equals(StringDecoder.lookup(""))) {

            ViewGroup.LayoutParams params = playerView.getLayoutParams();
            params.height = DpConverter.dpToPx(760.0F);//调整播放器高度
            playerView.setLayoutParams(params);
        }
        // This local shadows the layoutManager field; the gate below also requires it non-null and
        // its first visible position to be 0.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //仅在当前页可见且列表停在顶部时播放背景视频
        if (!isDataLoaded && isAnimEnabled() && getUserVisibleHint() && WeatherFragment.cityIndex == this.pageIndex && isVisible() && !isPageHidden() && getParentFragment() != null && getParentFragment().getUserVisibleHint() && layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {

            // With the ad flag off, the video in the first list row is stopped so it does not play
            // alongside the background.
            if (!AdState.adEnabled) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(0));
                if (viewHolder instanceof VideoRealtimeHolder) {
                    ((VideoRealtimeHolder) viewHolder).stopVideo();
                }
            }
            // The header shows only when the URL contains the looked-up substring; otherwise it is
            // set to GONE.
            if (LocationCache.getCachedValue().equals(StringDecoder.lookup(""))) {
                boolean isPredictFlag = videoUrl.contains(StringDecoder.lookup(""));
                headerView.setVisibility(isPredictFlag ? View.VISIBLE : View.GONE);
            }

            // A new cache-backed data source factory is built on every call, rather than reused.
            cityWeatherHelper = new CacheDataSourceFactory(Utils.getApp(), VoiceConstants.INSTANCE.getCache(requireContext(), StringDecoder.lookup("")));

            // 释放旧的 Player
            if (player != null) {
                // Stopping and releasing frees the old player's decoders before the reference is
                // dropped and replaced.
                player.stop();
                player.release();
                player = null;
            }

            // 创建新的 Player
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(requireContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

            // PREFER places extension renderers ahead of the built-in ones when choosing a
            // decoder.
            player = new SimpleExoPlayer.Builder(requireContext(), renderersFactory).build();
            player.setPlayWhenReady(true);

            // If the file is not downloaded the method returns, leaving the new player unattached
            // and unprepared.
            boolean isDownload = videoBgDownModel.isDownloaded(videoUrl);
            StringDecoder.lookup("");
            String isDownLoadCache = StringDecoder.lookup("") + isDownload;
            if (!isDownload) {
                // 视频未下载时不播放
                return;
            }
            // videoUrl is resolved as a child name of the cache directory, so a value x becomes
            // the absolute path <cacheDir>/x.
            String videoPath1 = new File(VideoBgDownModel.getCacheDir(), videoUrl).getAbsolutePath();
            StringDecoder.lookup("");
            String localCachePath = StringDecoder.lookup("") + videoPath1;
            MediaSourceFactory.Builder videoSourceBuilder = new MediaSourceFactory.Builder(cityWeatherHelper);
            videoSourceBuilder.setPath(videoPath1);
            // The source reads the file through a file URI, using the cache factory passed to the
            // builder.
            VideoSource videoSource = videoSourceBuilder.createSource(Uri.fromFile(new File(videoPath1)));
            playState = videoSource;

            playerView.setPlayer(player);
            // A transparent shutter lets the page behind show through until the first frame
            // renders, and hiding the controller keeps this a pure background.
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            playerView.setUseController(false);
            player.addAnalyticsListener(new AnalyticsCallback() {
                @Override
                public void onPlayerStateChanged(EventInfo eventTime, boolean playWhenReady, int playbackState) {
                    AnalyticsCallback.super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
                    // On READY the view is shown; with animation enabled and the ad flag on, the
                    // model also loads a file from the download directory named from the
                    // fragment's video URL.
                    if (playbackState == Player.STATE_READY) {
                        CityWeatherFragment.getPlayerView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                        if (CityWeatherFragment.this.isAnimEnabled() && AdState.adEnabled) {
                            CityWeatherFragment.getVideoBgDownModel(CityWeatherFragment.this).loadVideo(requireContext(), new File(VideoBgDownModel.getDownloadDir(), VideoPathBuilder.buildFileName(CityWeatherFragment.getVideoUrl(CityWeatherFragment.this))).getAbsolutePath());
                        }
                    } else if (playbackState == Player.STATE_IDLE) {
                        // On IDLE the model's own playback is rewound to the start.
                        CityWeatherFragment.getVideoBgDownModel(CityWeatherFragment.this).seekTo(0L);
                    }
                }
            });
            player.setRepeatMode(Player.REPEAT_MODE_ALL); // 自动循环播放
            // Because playWhenReady was set earlier, playback begins as soon as preparation
            // completes, looping under REPEAT_MODE_ALL.
            player.prepare(playState);

            // With the ad flag on, the first row's video is started after the background is
            // prepared, which is the reverse of the earlier stop branch.
            RecyclerView.ViewHolder viewHolder1 = recyclerView.getChildViewHolder(recyclerView.getChildAt(0));
            if (viewHolder1 instanceof VideoRealtimeHolder && AdState.adEnabled) {
                ((VideoRealtimeHolder) viewHolder1).playVideo();
            }
        }
    }
}
