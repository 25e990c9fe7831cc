/*
 * Builds a city weather screen: it binds the views from its layout, sets up a pull-to-refresh list
 * backed by a weather adapter, and then loads data for a city. A configured channel value is
 * checked in two places, at setup and at load time. When it matches, the animated background
 * layers are hidden and a static image is loaded. Otherwise the weather animation path is used.
 * Backgrounds can be applied as a color, a remote image or a resource. Each load also hands the
 * city and a cached per-key flag to a view model that handles video background downloads.
 */
package com.lanbefen.weather.fragment;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavanix.tools.arouter.IModuleVariantService;
import com.quavanix.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.NewsLinearLayoutManager;
import com.lanbefen.weather.R;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;
import unnamed.ImageTransition;
import unnamed.AppConfigProvider;
import unnamed.LocationCache;
import unnamed.CityWeatherHelper;
import unnamed.ImageTarget;
import unnamed.AdState;
import unnamed.StringDecoder;
import unnamed.ImageLoader;
import unnamed.AppSettings;

/**
 * The routing annotation lets other modules create this fragment by its path string instead of
 * referencing the class directly.
 */
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {


    public LottieAnimationView bottomAnimation;

    /**
     * Only cityKey starts as the empty string; cityCode starts as null until loadWeather assigns
     * it.
     */
    public String cityCode, cityKey = "";
    public NewsLinearLayoutManager layoutManager;
    public PlayerView playerView;
    public RecyclerView recyclerView;
    public ConstraintLayout rootLayout;
    public ImageView imageView;
    public LottieAnimationView voiceDefaultView, voicePlayingView;
    public TextView retryView, cityNameView;
    public FrameLayout adContainer;
    public SmartRefreshLayout refreshLayout;
    public View headerView;
    public CityWeatherAdapter adapter;
    public View titleBgView, maskView;
    public LottieAnimationView emptyAnimation;
    public Button actionButton;
    public CityWeatherHelper cityWeatherHelper;

    public boolean animEnabled = false;
    /**
     * This is a nullable Boolean, so it can hold a third state, null, when the state map has no
     * entry for cityKey.
     */
    public Boolean cachedFlag = null;

    // 视频背景下载ViewModel
    public final VideoBgDownModel videoBgDownModel = new VideoBgDownModel();

    @Override
    public int getLayoutId() {
        return R.layout.weather_city_fragment;
    }

    public void initView() {
        playerView = rootView.findViewById(R.id.player_view);
        ConstraintLayout solarTermsLayout = rootView.findViewById(R.id.layout_solarTerms);
        rootLayout = rootView.findViewById(R.id.rootLayoutView);
        retryView = rootView.findViewById(R.id.tv_voice_text);
        voiceDefaultView = rootView.findViewById(R.id.lottie_voice_default);
        voicePlayingView = rootView.findViewById(R.id.lottie_voice_playing);
        cityNameView = rootView.findViewById(R.id.tv_voice_down);
        imageView = rootView.findViewById(R.id.iv_weather_image_bg);
        adContainer = rootView.findViewById(R.id.fl_wallpaper_layout);
        headerView = rootView.findViewById(R.id.view_top_bg);
        // Only when the cached city equals the looked-up value does the image get this fallback
        // background; any other city keeps the layout's default.
        if (LocationCache.getCachedCity().equals(StringDecoder.lookup(""))) {
            imageView.setBackgroundResource(R.drawable.waring_white);
        }
        emptyAnimation = rootView.findViewById(R.id.weather_lottie_view_bg);
        bottomAnimation = rootView.findViewById(R.id.weather_lottie_view);
        adContainer = rootView.findViewById(R.id.fl_wallpaper_layout);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Load-more is turned off, so the refresh layout only offers pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = rootView.findViewById(R.id.content_recycler_view);
        layoutManager = new NewsLinearLayoutManager(getContext());
        titleBgView = rootView.findViewById(R.id.view_title_bg);
        maskView = rootView.findViewById(R.id.view_mask);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CityWeatherAdapter(StringDecoder.lookup(""), getActivity());
        recyclerView.setAdapter(adapter);
        // Up to 50 off-screen item views stay bound, so scrolling back to them does not rebind
        // their holders.
        recyclerView.setItemViewCacheSize(50);
        final IntentFilter cityFilter = new IntentFilter();
        cityFilter.addAction(StringDecoder.lookup(""));

        actionButton = rootView.findViewById(R.id.btn_change_weather);
        // The change button keeps its layout visibility and gets no click listener unless the
        // feature flag is on.
        if (AppSettings.isFeatureEnabled()) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(this::onChangeClick);
        }
        // On a matching channel, both animation views are removed from layout and the mask is
        // shown; loadWeather makes the same check to load a static image in their place.
        if (StringDecoder.lookup("").equals(AppConfigProvider.getConfig().getChannel())) {
            emptyAnimation.setVisibility(View.GONE);
            bottomAnimation.setVisibility(View.GONE);
            maskView.setVisibility(View.VISIBLE);
        }

        // initData runs last, so every view field above is already bound when it uses them.
        initData();
    }

    // Applies a color, a remote image or a drawable resource as background; without showAnim it cross-fades
    public final void loadBackground(@ColorInt int backgroundColor,
                                @DrawableRes int resId,
                                String path, ImageView targetView, boolean showAnim) {
        // The sources are checked in a fixed order: a nonzero color wins, then a non-empty path,
        // then a nonzero resource. For example, color 0, path "" and resId R.drawable.x fall
        // through to the resource branch. If all three are empty, nothing changes.
        if (backgroundColor != 0) {
            targetView.setBackgroundColor(backgroundColor);
            // The transparent image clears any earlier foreground drawable, so the color shows
            // through.
            targetView.setImageResource(R.drawable.bg_transparent);
        } else if (!TextUtils.isEmpty(path)) {
            StringDecoder.lookup("");
            String url = StringDecoder.lookup("") + path;
            ImageLoader.with(targetView)
                    .load(url)
                    .into(new ImageTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable ImageTransition<? super Drawable> transition) {
                            if (showAnim) {
                                targetView.setImageDrawable(resource);
                            } else {
                                // Layer 0 is the view's current background and layer 1 is the new
                                // image, so the 500 ms transition fades from old to new.
                                Drawable[] drawables = new Drawable[]{
                                        targetView.getBackground(),
                                        resource};
                                TransitionDrawable td = new TransitionDrawable(drawables);
                                td.startTransition(500);
                                targetView.setBackground(td);
                            }
                        }
                    });
        } else if (resId != 0) {
            if (showAnim) {
                targetView.setBackgroundResource(resId);
            } else {
                Drawable[] drawables = new Drawable[]{
                        targetView.getBackground(),
                        ResourcesCompat.getDrawable(getResources(), resId, null)};
                TransitionDrawable td = new TransitionDrawable(drawables);
                td.startTransition(500);
                targetView.setBackground(td);
            }
        }
    }

    public boolean isAnimEnabled() {
        return animEnabled;
    }

    public IModuleVariantService moduleVariantService;

    public final void loadWeather(String city) {
        // cityCode is recorded before the in-flight check, so a call that returns early still
        // keeps the latest requested city.
        cityCode = city;
        if (isRequesting()) {
            return;
        }
        // The flag is read by cityKey, not by the city argument, and it may be null when the map
        // has no entry.
        cachedFlag = AdState.stateMap.get(cityKey);
        if (StringDecoder.lookup("").equals(AppConfigProvider.getConfig().getChannel())) {
            // The image URL comes from the variant service using both the city and cityKey, and it
            // is loaded straight into the background image view.
            String url = moduleVariantService.resolveVariant(city, this.cityKey);
            ImageLoader.with(requireContext()).load(url).into(imageView);
        } else {
            updateWeatherAnimation(city);
        }

        // 使用ViewModel统一处理视频下载
        videoBgDownModel.download(city, cachedFlag,
                needDownload -> {
                    // The view model decides whether a download is needed and passes that choice
                    // back here. The error callback returns null and does nothing else.
                    return loadVideoAsync(city, needDownload);
                },
                error -> null);
    }

}
