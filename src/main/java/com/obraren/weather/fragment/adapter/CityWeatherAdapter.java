/*
 * Shows one city's weather page as a vertical list of cards by mapping a page bean onto
 * RecyclerView rows. updateData stores the fragment manager, city code and name, page index and
 * page bean, then rebuilds itemTypes as an ordered list of integer view types, one per row.
 * getItemViewType reads that list, onCreateViewHolder turns each type into a holder, and
 * onBindViewHolder picks a branch by the holder's class and feeds it the parts of pageData it
 * needs. The attach and detach callbacks keep a map of visible ad holders and forward lifecycle
 * calls to holders that support them. onPause and onResume reach the on-screen cards through the
 * RecyclerView captured when the adapter was attached. updateData must run with a non-null bean
 * before rows are bound, because most bind branches read pageData without a null check.
 */
package com.obraren.weather.fragment.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.tools.arouter.IModuleVariantService;
import com.obraren.tools.bean.WEarlyWarningBean;
import com.obraren.tools.bean.WForecast15DayBean;
import com.obraren.tools.bean.WForecast24HourBean;
import com.obraren.tools.bean.WForecast24HourWeatherBean;
import com.obraren.tools.bean.WPageDataBean;
import com.obraren.tools.bean.WRealtimeBean;
import com.obraren.tools.holder.BaseHolder;
import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.MainWeather40DayCalendarHolder;
import com.obraren.weather.R;
import com.obraren.weather.fortydays.holder.Weather40DayMainEntranceHolder;
import com.obraren.weather.fortydays.holder.Weather40DayMainEntranceStyle1Holder;
import com.obraren.weather.fragment.holder.AirLunarHolder;
import com.obraren.weather.fragment.holder.CityLocationHolder;
import com.obraren.weather.fragment.holder.HumidityTrendHolderEnjoy;
import com.lanbefen.weather.fragment.holder.PeripheryWeatherHolder;
import com.obraren.weather.fragment.holder.TwodayWeatherHolder;
import com.obraren.weather.fragment.holder.TwodayWeatherHolderSummer;
import com.lanbefen.weather.fragment.holder.VipProHolder2;
import com.obraren.weather.fragment.holder.WeatherRankHolder;
import com.obraren.weather.holder.AirQualityDay15Holder;
import com.obraren.weather.holder.BaseInsertADHolder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.holder.GreatSunHolder;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.holder.HomeInsertCusADHolder2;
import com.obraren.weather.holder.MainWeatherAirQualityHolder2;
import com.obraren.weather.holder.MainWeatherCalendarHolder;
import com.obraren.weather.holder.MainWeatherLivingMjHolder2;
import com.obraren.weather.holder.MainWeatherRealtimeHolder;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.holder.MurphyNewsHolder2;
import com.obraren.weather.holder.SelectAnchorHolder;
import com.obraren.weather.holder._15days.MainWeather15DayHolder;
import com.obraren.weather.holder._15days.RainPillarlisten110559WeatherHolder;
import com.obraren.weather.holder._15days.Weather15DayHelloWeatherHolder;
import com.obraren.weather.holder._15days.Weather15DayHolder;
import com.obraren.weather.holder._15days.Weather15DaySummerWeatherHolder;
import com.obraren.weather.holder._24hours.MainWeather24HourHolder;
import com.obraren.weather.holder._24hours.Weather24HourHelloWeatherHolder;
import com.obraren.weather.holder._24hours.Weather24HourHolder;
import com.obraren.weather.holder._24hours.Weather24HourSeeNowWeatherHolder;
import com.obraren.weather.holder._24hours.Weather24HourSummerWeatherHolder;
import com.obraren.weather.holder._40days.Weather40DaySeeNowWeatherHolder;
import com.obraren.weather.holder._40days.Weather40DaySummerWeatherHolder;
import com.lanbefen.weather.holder.lifeindex.WeatherLivingMjHelloWeatherHolder;
import com.lanbefen.weather.holder.lifeindex.WeatherLivingMjHolder;
import com.obraren.weather.holder.lifeindex.WeatherLivingMjSummerWeatherHolder;
import com.obraren.weather.holder.moon.SunMoonEnjoyWeatherHolder;
import com.lanbefen.weather.holder.moon.SunMoonHelloWeatherHolder;
import com.lanbefen.weather.holder.moon.SunMoonHolder;
import com.obraren.weather.holder.moon.SunMoonOftenWeatherHolder;
import com.lanbefen.weather.holder.moon.SunMoonSeeNowWeatherHolder;
import com.lanbefen.weather.holder.moon.SunMoonSummerWeatherHolder;
import com.obraren.weather.holder.rainmap.RainMapHelloWeatherHolder;
import com.obraren.weather.holder.rainmap.RainMapHolder;
import com.obraren.weather.holder.rainmap.RainMapSeeNowWeatherHolder;
import com.obraren.weather.holder.rainprobability.RainProbabilityHelloWeatherHolder;
import com.obraren.weather.holder.rainprobability.RainProbabilityHolder;
import com.obraren.weather.holder.rainprobability.RainProbabilitySeeNowWeatherHolder;
import com.obraren.weather.holder.realtime.FoisonHuaweiRealtimeHolder;
import com.obraren.weather.holder.realtime.New2WeatherHeaderHolder;
import com.obraren.weather.holder.realtime.RealtimeHelloWeatherHolder;
import com.obraren.weather.holder.realtime.RealtimeSeeNowWeatherHolder;
import com.obraren.weather.holder.realtime.RealtimeSeeNowWeatherHolder2;
import com.obraren.weather.holder.realtime.RealtimeSnowWeatherHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.view.WeatherHeaderItemSummerLayout;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModel;
import com.lanbefen.weather.databinding.HolderSunMoonBinding;
import com.lanbefen.weather.databinding.HolderSunMoonHelloweatherBinding;
import com.lanbefen.weather.databinding.HolderSunMoonSummerweatherBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import unnamed.AbTestManager;
import unnamed.ActionRegistry;
import unnamed.AirQualityClickListener;
import unnamed.ApiDefaults;
import unnamed.ApiRequest;
import unnamed.ClickHandlers;
import unnamed.ConfigStore;
import unnamed.Entrance40DayClickListener;
import unnamed.EventLogger2;
import unnamed.FeatureFlags2;
import unnamed.Forecast40DayDates;
import unnamed.HandlerUtil;
import unnamed.Preferences;
import unnamed.RainMapClickListener;
import unnamed.Repository;
import unnamed.ServiceLocator;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.TextMatcher;
import unnamed.TextUtils2;
import unnamed.VoiceClickHandler;
import unnamed.VoiceHelper;
import unnamed.WarningItemClickListener;
import unnamed.WeatherIconMapper;

/**
 * Uses the raw RecyclerView.Adapter type, so every callback works with plain
 * RecyclerView.ViewHolder and casts after an instanceof test. The class of a holder, not its view
 * type, decides how it is bound.
 */
public class CityWeatherAdapter extends RecyclerView.Adapter {
    /**
     * Set by updateData and passed to the constructors of the composite holders in
     * onCreateViewHolder. A holder created before the first updateData receives null here.
     */
    public FragmentManager fragmentManager;
    /**
     * Null until updateData receives a non-null bean. A null bean in a later call keeps the
     * previous one, so the rows keep showing the last good page.
     */
    public WPageDataBean pageData;
    /**
     * Given once at construction and never reassigned here. Only the ad holders receive it, in
     * their bind calls.
     */
    public String cityKey;
    /**
     * One view type per row, in display order. Its size is the item count, and updateData clears
     * and refills it.
     */
    public List<Integer> itemTypes = new ArrayList<>();
    public Context context;
    /**
     * Replaced on every updateData call, even when the page bean is null. It reaches holders both
     * at creation and at bind time.
     */
    public String cityCode;
    public String cityName;
    /**
     * Looked up once in the constructor. Type 34 rows get a real holder only when this is
     * non-null; otherwise they fall through to the empty holder.
     */
    public IModuleVariantService moduleVariantService;
    /**
     * Maps layout position to ad holder while that holder is attached to the window. Entries are
     * added on attach and removed on detach, and updateHolders and releaseHolders iterate over it.
     */
    public final Map<Integer, BaseInsertADHolder> adHolders = new HashMap<>();
    /**
     * Index of this city's page, copied by updateData and passed to holders and click listeners.
     */
    public int pageIndex;
    /**
     * Read once when the adapter is built, before the constructor body runs. It decides the type
     * 33 holder variant and which ad rows updateData inserts, so a later change in StatusBarHelper
     * does not reach an adapter that already exists.
     */
    public final String weatherType = StatusBarHelper.getInstance().getWeatherType();

    /**
     * The constructor stores only the identity key and context. The city fields, fragment manager
     * and page data stay unset until updateData.
     */
    public CityWeatherAdapter(String cityKey, Context context) {
        this.context = context;
        this.cityKey = cityKey;
        moduleVariantService = ServiceLocator.getInstance().getModuleVariantService();
    }

    /**
     * The count is the size of itemTypes. It is zero from construction until the first updateData
     * with a non-null bean, and also after a call that clears the list.
     */
    @Override
    public int getItemCount() {
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return itemTypes.size();
    }



    /**
     * RecyclerView asks only for positions below getItemCount, so the get below stays in range.
     */
    @Override
    public int getItemViewType(int position) {
        // An empty list yields -1. onCreateViewHolder has no case for -1, so such a row would get
        // the empty holder.
        int type = -1;
        if(itemTypes.size() > 0){
            type = itemTypes.get(position);
        }



        if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }

        return type;
    }

    /**
     * Each holder class has its own branch, and the first matching branch wins. A subclass must
     * therefore be tested before any superclass that also has a branch, which is why the general
     * BaseHolder branch comes last. A holder that matches no branch is left exactly as it was
     * created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The location card needs only the city name and code, not the page bean.
        if (holder instanceof CityLocationHolder) {
            ((CityLocationHolder) holder).bind(cityName, cityCode);
        }

        else if (holder instanceof RainMapHolder) {
            throw null;
        }
        else if (holder instanceof RainMapSeeNowWeatherHolder) {
            RainMapSeeNowWeatherHolder rainMapHolder = (RainMapSeeNowWeatherHolder) holder;
            WPageDataBean bean = pageData;
            // The keypoint text comes from the 24-hour forecast bean. When that bean is absent the
            // text is cleared to null rather than left over from a recycled row.
            TextView tvKeypoint = rainMapHolder.binding.tvKeypoint;
            WForecast24HourWeatherBean forecast24HourWeather = bean.forecast24HourWeather;
            tvKeypoint.setText(forecast24HourWeather == null ? null : forecast24HourWeather.forecastKeypoint);
            // A marquee-ellipsized TextView scrolls only while it is selected, so setting
            // selection lets a long keypoint scroll if the layout uses marquee.
            rainMapHolder.binding.tvKeypoint.setSelected(true);
            // The two-hour radar series is a raw list. Each element is cast to Double and unboxed
            // below, so a non-Double element throws ClassCastException and a null element throws
            // NullPointerException.
            List radarWeatherBy2Hours = bean.radarWeatherBy2Hours;
            if (radarWeatherBy2Hours != null) {
                // only show the radar chart when some point has rain
                List<Object> rainyPoints = new ArrayList<>();
                // Example: a series of 0.0, 0.0, 0.0 collects no points and hides the chart. A
                // series of 0.0, 0.4, 0.0 collects one point and shows the chart. When the series
                // itself is null, the chart keeps whatever visibility the recycled view had.
                for (Object point : radarWeatherBy2Hours) {
                    if ((Double) point > 0.0) {
                        rainyPoints.add(point);
                    }
                }
                if (!rainyPoints.isEmpty()) {
                    StatusBarHelper.showView(rainMapHolder.binding.rainChart);
                    // The chart is filled in a posted task that runs after this bind returns. The
                    // lambda captures the series list itself, so a later updateData does not
                    // change what this task draws.
                    HandlerUtil.post(() -> RainMapSeeNowWeatherHolder.showRadarData(rainMapHolder,
                            radarWeatherBy2Hours));
                } else {
                    StatusBarHelper.hideView(rainMapHolder.binding.rainChart);
                }
            }
            // The Lottie asset is set and restarted on every bind, so each rebind of this row
            // starts the rain animation from the beginning.
            rainMapHolder.binding.lottieRain.setAnimation(StringDecoder.decode(""));
            rainMapHolder.binding.lottieRain.playAnimation();
            // The listener receives the city code, name and page index as they are at bind time,
            // so the row must be rebound after updateData for a click to carry the new city.
            rainMapHolder.binding.layoutRainMap.setOnClickListener(new RainMapClickListener(rainMapHolder,
                    cityCode, cityName, pageIndex));
            // One banner view is built per warning. Each is inflated with attachToRoot false, so
            // the banner receives detached views through setViews instead of having them added to
            // its parent twice.
            ArrayList<View> warningViews = new ArrayList<>();
            List<WEarlyWarningBean> earlyWarningWeathers = bean.earlyWarningWeathers;
            Iterator iterator = TextUtils2.iteratorOf("", earlyWarningWeathers);
            while (iterator.hasNext()) {
                WEarlyWarningBean warning = (WEarlyWarningBean) iterator.next();
                View warningView = LayoutInflater.from(rainMapHolder.binding.layoutRoot.getContext())
                        .inflate(R.layout.item_warning_banner, rainMapHolder.binding.warningBanner, false);
                ImageView ivWarning = warningView.findViewById(R.id.iv_weather_warning);
                TextView tvWarning = warningView.findViewById(R.id.tv_weatherWarning);
                // The warning code yields both a level and a type. The level chooses the
                // background and the type chooses the icon, and the title is the type followed by
                // a fixed suffix from StringDecoder.
                int background = WeatherIconMapper.getWarningBackground(WeatherIconMapper.getWarningLevel(warning.getCode()));
                int icon = WeatherIconMapper.getWarningIcon(WeatherIconMapper.getWarningType(warning.getCode()));
                String title = WeatherIconMapper.getWarningType(warning.getCode()) + StringDecoder.decode("");
                warningView.setBackgroundResource(background);
                ivWarning.setImageResource(icon);
                tvWarning.setText(title);
                warningViews.add(warningView);
            }
            // The banner gets the freshly built views and a listener holding the same warning
            // list, so the views follow the list's order. The banner is hidden when no view was
            // built.
            rainMapHolder.binding.warningBanner.setViews(warningViews);
            rainMapHolder.binding.warningBanner.setOnItemClickListener(new WarningItemClickListener(earlyWarningWeathers));
            if (warningViews.isEmpty()) {
                StatusBarHelper.hideView(rainMapHolder.binding.warningBanner);
            } else {
                StatusBarHelper.showView(rainMapHolder.binding.warningBanner);
            }
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            for (int i = 0; i < 10; i++) {}
        }
        else if (holder instanceof RainMapHelloWeatherHolder) {
            throw null;
        }


        else if (holder instanceof New2WeatherHeaderHolder) {
            // When there is no realtime bean, the text views keep their previous content and only
            // the warning, voice and holder bindings below run.
            New2WeatherHeaderHolder headerHolder = (New2WeatherHeaderHolder) holder;
            WRealtimeBean realTimeWeather = pageData.realTimeWeather;
            if (realTimeWeather == null) {
                for (int i = 0; i < 10; i++) {}
            } else {
                // findViewById returns null when the layout lacks the id, and casting null is
                // allowed, so the null checks here let layouts without these views bind.
                TextView tvTemperature = (MediumTextView) headerHolder.itemView.findViewById(R.id.tv_temperature);
                if (tvTemperature != null) {
                    tvTemperature.setText(realTimeWeather.getTemperature().toString());
                }
                TextView tvDescription = headerHolder.itemView.findViewById(R.id.tv_weather_description);
                if (tvDescription != null) {
                    tvDescription.setText(realTimeWeather.getWeatherCustomDesc().toString());
                }
                ((TextView) headerHolder.itemView.findViewById(R.id.tv_air_quality))
                        .setText(StatusBarHelper.getAqiLevelText(realTimeWeather.getAqiInt())
                                + realTimeWeather.getAqiInt());
                // When the wind level matches a marker from StringDecoder, a fixed prefix replaces
                // the wind direction. Otherwise the text is direction followed by level.
                String windLevel = realTimeWeather.getWindLevel();
                String windText = TextMatcher.contains(windLevel, StringDecoder.decode(""), false, 2)
                        ? StringDecoder.decode("") + realTimeWeather.getWindLevel()
                        : realTimeWeather.getWindDirection() + realTimeWeather.getWindLevel();
                TextView tvWind = headerHolder.itemView.findViewById(R.id.tv_windDirectionAndHumidity);
                if (tvWind != null) {
                    // The wind text, a separator and the humidity are joined into one line for the
                    // shared view.
                    tvWind.setText(TextUtils2.builderOf(windText)
                            .append(StringDecoder.decode(""))
                            .append((Object) realTimeWeather.getHumidity()).toString());
                }
                ((TextView) headerHolder.itemView.findViewById(R.id.tv_apparentTemperature))
                        .setText(StringDecoder.decode("") + realTimeWeather.getApparentTemperature() + "");
                // The shared air-quality view receives the AQI as a decimal string.
                WeatherIconMapper.bindAirQualityView(headerHolder.itemView.findViewById(R.id.view_air_quality),
                        String.valueOf(realTimeWeather.getAqiInt()), true);
                if(67108864L>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            // Only a non-empty warning list, together with a layout that has the banner list,
            // gives that list a horizontal layout manager. A new manager is created on every bind.
            List<WEarlyWarningBean> earlyWarningWeathers = pageData.earlyWarningWeathers;
            if (earlyWarningWeathers != null && earlyWarningWeathers.size() != 0) {
                RecyclerView bannerWarning = headerHolder.itemView.findViewById(R.id.bannerwarning);
                if (bannerWarning != null) {
                    LinearLayoutManager manager = new LinearLayoutManager(headerHolder.itemView.getContext());
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    bannerWarning.setLayoutManager(manager);
                    bannerWarning.setAdapter(null);
                }
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            } else if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            // The voice helper is prepared before the voice button is wired. The button then shows
            // its Lottie animation in place of the voice text and uses one shared click handler.
            VoiceHelper.prepare();
            View itemView = headerHolder.itemView;
            int lottieVoiceDefault = R.id.lottie_voice_default;
            ((LottieAnimationView) itemView.findViewById(lottieVoiceDefault))
                    .setAnimation(StringDecoder.decode(""));
            ((LottieAnimationView) headerHolder.itemView.findViewById(lottieVoiceDefault)).playAnimation();
            ((TextView) headerHolder.itemView.findViewById(R.id.tv_voice_text)).setVisibility(View.GONE);
            ((LottieAnimationView) headerHolder.itemView.findViewById(lottieVoiceDefault)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) headerHolder.itemView.findViewById(lottieVoiceDefault))
                    .setOnClickListener(VoiceClickHandler.INSTANCE);
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            // The holder's own binding runs after the adapter has set its views, so anything the
            // holder writes to the same views replaces the adapter's values.
            headerHolder.bindPageData(cityName, cityCode, pageIndex, pageData);

        }
        else if (holder instanceof RealtimeSnowWeatherHolder) {
            WRealtimeBean realTimeWeather = pageData.realTimeWeather;
            if (realTimeWeather != null) {
                throw null;
            }
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            List<WEarlyWarningBean> earlyWarningWeathers = pageData.earlyWarningWeathers;
            if (earlyWarningWeathers != null && earlyWarningWeathers.size() != 0) {
                throw null;
            }
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            VoiceHelper.prepare();
            throw null;
        }
        else if (holder instanceof RealtimeSeeNowWeatherHolder) {
            ((RealtimeSeeNowWeatherHolder) holder).bind(
                    pageData.realTimeWeather,
                    cityCode,cityName
            );

            List<WForecast15DayBean> weatherBeans = this.pageData.forecast15DayWeathers.getForecast15DayWeathers();
            if(weatherBeans != null && weatherBeans.size() > 3) {
                //明天的天气
                WForecast15DayBean bean = weatherBeans.get(2);
                throw null;
            }
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }

        }
        else if (holder instanceof RealtimeSeeNowWeatherHolder2) {
            WRealtimeBean realTimeWeather = pageData.realTimeWeather;
            if (realTimeWeather != null) {
                throw null;
            }
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }

        }
        else if (holder instanceof RealtimeHelloWeatherHolder) {
            ((RealtimeHelloWeatherHolder) holder).bind(
                    pageData.realTimeWeather,
                    cityCode,cityName
            );

            List<WForecast15DayBean> weatherBeans = this.pageData.forecast15DayWeathers.getForecast15DayWeathers();
            if(weatherBeans != null && weatherBeans.size() > 3) {
                //明天的天气
                WForecast15DayBean bean = weatherBeans.get(2);
                throw null;
            }
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }

        }
        else if (holder instanceof FoisonHuaweiRealtimeHolder) {
            // The city name goes onto the holder's field before any other step, so it is set even
            // when the branch ends early.
            FoisonHuaweiRealtimeHolder huaweiHolder = (FoisonHuaweiRealtimeHolder) holder;
            huaweiHolder.cityName = cityName;
            if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            WRealtimeBean realTimeWeather = pageData.realTimeWeather;
            if (realTimeWeather == null) {
                new Date(System.currentTimeMillis());
                throw null;
            }
            String windLevel = realTimeWeather.getWindLevel();
            String windText = TextMatcher.contains(windLevel, StringDecoder.decode(""), false, 2)
                    ? StringDecoder.decode("") + realTimeWeather.getWindLevel()
                    : realTimeWeather.getWindDirection() + realTimeWeather.getWindLevel();
            throw null;
        }


        else if (holder instanceof Weather24HourHolder) {
            // The hourly list and the sunrise and sunset times from the realtime bean go to the
            // holder first. The AQI strip below is set only when the realtime bean exists.
            Weather24HourHolder weather24HourHolder = (Weather24HourHolder) holder;
            List<WForecast24HourBean> forecast24HourWeathers = this.pageData.forecast24HourWeather.getForecast24HourWeathers();
            weather24HourHolder.bind(cityName,forecast24HourWeathers,this.pageData.realTimeWeather.getSunriseTime(),this.pageData.realTimeWeather.getSunsetTime());

            WRealtimeBean realTimeWeather = pageData.realTimeWeather;
            if (realTimeWeather == null) {
                for (int i = 0; i < 10; i++) {}
            } else {
                // With a maximum of 400, the bar fills in proportion to AQI out of 400; an AQI of
                // 100 fills a quarter of the bar. ProgressBar clamps progress to its maximum, so
                // an AQI above 400 shows as full.
                weather24HourHolder.aqiProgress.setMax(400);
                weather24HourHolder.tvAqi.setText(StatusBarHelper.getAqiDescText(realTimeWeather.getAqiInt()));
                weather24HourHolder.aqiProgress.setProgress(realTimeWeather.getAqiInt());
                // The icon lookup takes the AQI as a string, for example "75", together with a
                // flag set to true.
                weather24HourHolder.ivAqi.setImageResource(WeatherIconMapper.getAqiIcon(TextUtils2.builderOf("")
                        .append(realTimeWeather.getAqiInt()).toString(), true));
                // The click listener captures the city code and name as they are at bind time.
                weather24HourHolder.layoutAqi.setOnClickListener(new AirQualityClickListener(cityCode,
                        cityName));
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }

        }
        else if (holder instanceof Weather24HourSummerWeatherHolder) {
            // The summer variant splits binding into two calls: the hourly list with the sun times
            // first, then the realtime bean with the city.
            Weather24HourSummerWeatherHolder weather24HourHolder = (Weather24HourSummerWeatherHolder) holder;
            List<WForecast24HourBean> forecast24HourWeathers = this.pageData.forecast24HourWeather.getForecast24HourWeathers();
            weather24HourHolder.bindSunTimes(cityName,forecast24HourWeathers,
                    this.pageData.realTimeWeather.getSunriseTime(),this.pageData.realTimeWeather.getSunsetTime());

            ((Weather24HourSummerWeatherHolder) holder).bindWeather(
                    pageData.realTimeWeather,
                    cityCode,cityName
            );

        }
        else if (holder instanceof Weather24HourHelloWeatherHolder) {
            ((Weather24HourHelloWeatherHolder) holder).bind(cityName,pageData.forecast24HourWeather.forecast24HourWeathers,
                    pageData.realTimeWeather.getSunriseTime(),pageData.realTimeWeather.getSunsetTime());
        }
        else if (holder instanceof Weather24HourSeeNowWeatherHolder) {
            List<WForecast24HourBean> forecast24HourWeathers = pageData.forecast24HourWeather.forecast24HourWeathers;
            String sunriseTime = pageData.realTimeWeather.getSunriseTime();
            String sunsetTime = pageData.realTimeWeather.getSunsetTime();
            if (forecast24HourWeathers != null && forecast24HourWeathers.size() > 0) {
                throw null;
            }
            // All three calendars start at the current time. Only the hour and minute are
            // overwritten below, so sunrise and sunset land on today's date and keep the current
            // seconds and milliseconds.
            Calendar now = Calendar.getInstance();
            Calendar sunrise = Calendar.getInstance();
            Calendar sunset = Calendar.getInstance();
            if (!TextUtils.isEmpty(sunriseTime)) {
                // A time is applied only when the split gives exactly two parts, read as hour and
                // minute; for example, parts "6" and "12" set 06:12 today. Any other shape leaves
                // that calendar at the current time. Integer.parseInt throws NumberFormatException
                // when a part is not a number.
                String[] parts = sunriseTime.split(StringDecoder.decode(""));
                if (parts.length == 2) {
                    sunrise.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                    sunrise.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                }
            }
            if (!TextUtils.isEmpty(sunsetTime)) {
                String[] parts = sunsetTime.split(StringDecoder.decode(""));
                if (parts.length == 2) {
                    sunset.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                    TextUtils2.setTimeField(parts[1], sunset, Calendar.MINUTE, 12, 10);
                }
            }
            // remember per city whether it is currently night
            boolean isDaytime = now.after(sunrise) && now.before(sunset);
            // The night flag is stored under the city name. In the example above true is stored,
            // and two cities with the same name share one entry.
            ConfigStore.nightFlags.put(cityName, !isDaytime);
            StringDecoder.decode("");
            StringDecoder.decode("");
            sunrise.getTime().toString();
            StringDecoder.decode("");
            sunset.getTime().toString();
            StringDecoder.decode("");
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }
        else if (holder instanceof Weather15DayHolder) {
            // The 15-day list goes to the holder along with the city code and name; the holder's
            // bind handles a null list.
            Weather15DayHolder weather15DayHolder = (Weather15DayHolder) holder;
            List<WForecast15DayBean> forecast15DayWeathers = this.pageData.forecast15DayWeathers.getForecast15DayWeathers();
            weather15DayHolder.bind(forecast15DayWeathers, this.cityCode, this.cityName);

        }

        else if (holder instanceof Weather15DaySummerWeatherHolder) {
            List<WForecast15DayBean> forecast15DayWeathers = this.pageData.forecast15DayWeathers.getForecast15DayWeathers();
            if (forecast15DayWeathers != null) {
                throw null;
            }
            if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }

        }

        else if (holder instanceof Weather15DayHelloWeatherHolder) {
            List<WForecast15DayBean> forecast15DayWeathers = this.pageData.forecast15DayWeathers.getForecast15DayWeathers();
            if (forecast15DayWeathers != null) {
                throw null;
            }
            for (int i = 0; i < 10; i++) {}

        }


        else if (holder instanceof WeatherLivingMjHolder) {
            WeatherLivingMjHolder weatherAlerterHolder = (WeatherLivingMjHolder) holder;
            weatherAlerterHolder.setCity(cityCode, cityName);
            new Date(System.currentTimeMillis());
            throw null;
        }
        else if (holder instanceof WeatherLivingMjSummerWeatherHolder) {
            // The city is set through the holder's fields here, whereas the other living-index
            // holders receive it through a method call.
            WeatherLivingMjSummerWeatherHolder livingSummerWeatherHolder = (WeatherLivingMjSummerWeatherHolder) holder;
            livingSummerWeatherHolder.cityName = cityName;
            livingSummerWeatherHolder.cityCode = cityCode;
            new Date(System.currentTimeMillis());
            if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            if (!livingSummerWeatherHolder.isLoaded || Objects.equals(null, Boolean.TRUE)) {
                throw null;
            }
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            if(Build.VERSION.SDK_INT > System.currentTimeMillis()){
                System.out.println("i am a java");
            }

            List<WForecast15DayBean> forecast15DayWeathers = pageData.forecast15DayWeathers.getForecast15DayWeathers();
            WRealtimeBean realtime = pageData.realTimeWeather;

            // The realtime bean is stored on the holder even when it is null.
            livingSummerWeatherHolder.realTimeWeather = realtime;

            if(forecast15DayWeathers != null) {

                // The list is read by index 0 and 1, so it must have at least two entries; a
                // shorter list throws IndexOutOfBoundsException.
                livingSummerWeatherHolder.tomorrowBean = forecast15DayWeathers.get(1);
                // A day's high is the greater of its day and night maxima. For example, a day
                // maximum of 28 and a night maximum of 22 give 28.
                int todayMaxTemp = Math.max(forecast15DayWeathers.get(0).getDayTemperature().getMax(),forecast15DayWeathers.get(0).getNightTemperature().getMax());
                int tomorrowMaxTemp = Math.max(forecast15DayWeathers.get(1).getDayTemperature().getMax(),forecast15DayWeathers.get(1).getNightTemperature().getMax());
                if(todayMaxTemp > tomorrowMaxTemp){
                    throw null;
                }
                if(todayMaxTemp < tomorrowMaxTemp){
                    throw null;
                }
                throw null;
            }
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }

        }
        else if (holder instanceof WeatherLivingMjHelloWeatherHolder) {
            WeatherLivingMjHelloWeatherHolder weatherAlerterHolder = (WeatherLivingMjHelloWeatherHolder) holder;
            weatherAlerterHolder.loadData(cityCode, cityName);
            new Date(System.currentTimeMillis());
            throw null;
        }
        else if (holder instanceof MurphyNewsHolder) {
            if(Build.VERSION.SDK_INT > System.currentTimeMillis()){
                System.out.println("i am a java");
            }
            // The news card is not given any page data; it only shows a tip built from
            // StringDecoder text.
            StatusBarHelper.showTip(StringDecoder.decode(""));
        }
        else if (holder instanceof MurphyNewsHolder2) {
            MurphyNewsHolder2 murphyNewsHolder = (MurphyNewsHolder2) holder;
            // The second news variant refreshes itself before the tip is shown.
            murphyNewsHolder.refresh();
            StatusBarHelper.showTip(StringDecoder.decode(""));
        }
        else if (holder instanceof HomeInsertADHolder) {
            HomeInsertADHolder adHolder = (HomeInsertADHolder) holder;
            // The ad slot comes from the row's view type, which is read back through
            // getItemViewType, so rows of types 21 through 28 each map to their own slot. Any
            // other type leaves the slot as an empty string. Two rows of the same type share a
            // slot.
            String adPosition = "";
            switch (getItemViewType(position)){
                case 21: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 22: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 23: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 24: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 25: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 26: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 27: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 28: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
            }
            // A new bean is built on every bind, so nothing carries over from the row's previous
            // binding.
            ADModuleBean bean = new ADModuleBean();
            bean.adPosition = adPosition;
            bean.activityId = StringDecoder.decode("");



            // The ad holder receives the adapter's identity key, not the city code; the city code
            // reaches it through setCityCode on attach.
            adHolder.bind(bean,cityKey);
        }
        else if (holder instanceof HomeInsertCusADHolder2) {
            HomeInsertCusADHolder2 adHolder = (HomeInsertCusADHolder2) holder;
            ADModuleBean bean = new ADModuleBean();
            String adPosition = "";
            // Types 39, 40 and 400 are the ad rows updateData adds after the 24-hour, 15-day and
            // air quality cards for weather types outside the fixed set. Types 46 through 48 take
            // those places for weather types inside the set, and 49 and 50 follow the living-index
            // and calendar cards.
            switch (getItemViewType(position)){
                case 46: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 47: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 48: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 49: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 39: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 40: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 50: {
                    adPosition = StringDecoder.decode("");
                    break;
                }
                case 400: {
                    adPosition = StringDecoder.decode("");
                    // Only the slot for type 400 also sets an activity entrance on the bean. The
                    // other slots leave it at the bean's default.
                    bean.activityEntrance = StringDecoder.decode("");
                    break;
                }
            }

            bean.adPosition = adPosition;
            bean.activityId = StringDecoder.decode("");


            adHolder.bind(bean,cityKey);
        }
        else if (holder instanceof AirQualityDay15Holder) {
            ((AirQualityDay15Holder) holder).bind(pageData.forecast15DayWeathers,"");
        }

        else if (holder instanceof TwodayWeatherHolder) {

            TwodayWeatherHolder twodayWeatherHolder = (TwodayWeatherHolder) holder;

            // The card needs at least three entries. Entry 1 fills the layout marked as today and
            // entry 2 the layout marked as tomorrow; with fewer entries both layouts keep their
            // previous content.
            List<WForecast15DayBean> forecast15DayWeathers = pageData.forecast15DayWeathers.getForecast15DayWeathers();

            if(forecast15DayWeathers != null && forecast15DayWeathers.size() >= 3) {
                //今天的天气
                ((WeatherHeaderItemSummerLayout) (twodayWeatherHolder.itemView.findViewById(R.id.whil_today)))
                        .bind(StringDecoder.decode(""), forecast15DayWeathers.get(1));
                //明天的天气
                ((WeatherHeaderItemSummerLayout) (twodayWeatherHolder.itemView.findViewById(R.id.whil_tomorrow)))
                        .bind(StringDecoder.decode(""), forecast15DayWeathers.get(2));

                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }else{
                if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
            // Reminders are bound whether or not the two day layouts were filled.
            twodayWeatherHolder.bindReminders(this.pageData.weatherReminders);

        }
        else if (holder instanceof TwodayWeatherHolderSummer) {
            TwodayWeatherHolderSummer weatherHolderSummer = (TwodayWeatherHolderSummer) holder;
            List<WForecast15DayBean> forecast15DayWeathers = pageData.forecast15DayWeathers.getForecast15DayWeathers();
            // The summer variant takes the whole list and leaves the size checks to its own bind.
            weatherHolderSummer.bindForecast(forecast15DayWeathers);
            weatherHolderSummer.bindReminders(this.pageData.weatherReminders);

        }
        else if (holder instanceof Weather40DayMainEntranceHolder) {
            Weather40DayMainEntranceHolder entranceHolder = (Weather40DayMainEntranceHolder) holder;
            Repository.getInstance();
            // The callback holds this holder, so the response is delivered to the row that made
            // the request.
            Entrance40DayClickListener callback = new Entrance40DayClickListener(entranceHolder);
            // The date range is read at indices 0 and 1, as its start and end parameters. A
            // request is enqueued on every bind of this row, so each rebind fetches again.
            String[] dateRange = Forecast40DayDates.getDateRange();
            ApiRequest request = TextUtils2.newRequest("");
            request.addParam(TextUtils2.appendParams(request, StringDecoder.decode(""), ApiDefaults.PARAM_VALUE,
                    "", cityName, ""), dateRange[0]);
            request.addParam(StringDecoder.decode(""), dateRange[1]);
            request.enqueue(callback);
            // A click on the whole card goes to one shared handler that receives no city or page
            // values.
            entranceHolder.itemView.setOnClickListener(ClickHandlers.INSTANCE);
        } else if (holder instanceof Weather40DayMainEntranceStyle1Holder) {
            throw null;
        } else if (holder instanceof Weather40DaySeeNowWeatherHolder) {
            throw null;
        } else if (holder instanceof Weather40DaySummerWeatherHolder) {
            String currentCityKey = AppCityWeatherViewModel.cityKey;
            throw null;
        }
        else if (holder instanceof GreatSunHolder) {
            ((GreatSunHolder) holder).bind(pageData.realTimeWeather);
        }
        else if (holder instanceof SunMoonHolder) {
            SunMoonHolder sunMoonHolder = (SunMoonHolder) holder;
            // Each sun and moon variant gets the realtime bean and city name. Only the summer
            // variant also receives the 15-day wrapper.
            sunMoonHolder.bindRealtime(pageData.realTimeWeather, cityName);
        }
        else if (holder instanceof SunMoonSummerWeatherHolder) {
            SunMoonSummerWeatherHolder sunMoonHolder = (SunMoonSummerWeatherHolder) holder;
            sunMoonHolder.bindData(pageData.realTimeWeather,cityName,pageData.forecast15DayWeathers);

        }

        else if (holder instanceof SunMoonSeeNowWeatherHolder) {
            SunMoonSeeNowWeatherHolder sunMoonHolder = (SunMoonSeeNowWeatherHolder) holder;
            sunMoonHolder.bindSunMoon(pageData.realTimeWeather, cityName);

        }
        else if (holder instanceof SunMoonHelloWeatherHolder) {
            SunMoonHelloWeatherHolder sunMoonHolder = (SunMoonHelloWeatherHolder) holder;
            sunMoonHolder.bindSunMoonTimes(pageData.realTimeWeather, cityName);

        }
        else if (holder instanceof SunMoonOftenWeatherHolder) {
            SunMoonOftenWeatherHolder sunMoonHolder = (SunMoonOftenWeatherHolder) holder;
            sunMoonHolder.bind(pageData.realTimeWeather, cityName);

        }
        else if (holder instanceof RainProbabilityHolder) {
            ((RainProbabilityHolder) holder).setCityCode(cityName, cityCode);
            ((RainProbabilityHolder) holder).bindWeather(this.pageData.forecast24HourWeather);
        }
        else if (holder instanceof RainProbabilitySeeNowWeatherHolder) {
            ((RainProbabilitySeeNowWeatherHolder) holder).cityName = cityName;
            for (int i = 0; i < 10; i++) {}
            ((RainProbabilitySeeNowWeatherHolder) holder).bindWeather(this.pageData.forecast24HourWeather);
            throw null;
        }
        else if (holder instanceof RainProbabilityHelloWeatherHolder) {
            ((RainProbabilityHelloWeatherHolder) holder).setCityCode(cityCode, cityName);
            ((RainProbabilityHelloWeatherHolder) holder).bindWeather(this.pageData.forecast24HourWeather);
        }
        else if (holder instanceof AirLunarHolder) {
            // The lunar text is built from the date of entry 1, so the list must have at least two
            // entries.
            List<WForecast15DayBean> weatherBeans = this.pageData.forecast15DayWeathers.getForecast15DayWeathers();
            ((AirLunarHolder) holder).bind(
                    StatusBarHelper.getLunarText(weatherBeans.get(1).getDate())
            );
        }
        else if (holder instanceof HumidityTrendHolderEnjoy) {
            ((HumidityTrendHolderEnjoy) holder).bind(pageData, "");
        }
        else if (holder instanceof BaseHolder) {
            ((BaseHolder) holder).bind(pageData, "");
        }




        if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Composite holders receive the context, city name and code, fragment manager and page index
     * as they are when the holder is created. A holder created before a later updateData keeps the
     * values it was built with, unless a bind branch passes newer ones.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new MainWeather24HourHolder(context, this.cityName,this.cityCode, this.fragmentManager, parent, this.pageIndex);
                break;
            case 3:
                holder = new MainWeather15DayHolder(context, this.cityCode, this.cityName, this.fragmentManager, parent, this.pageIndex);
                break;
            case 0:
                holder = new MainWeatherRealtimeHolder(context, this.cityName,this.cityCode, this.fragmentManager, parent, this.pageIndex);
                break;


            case 4:
                holder = new MainWeatherLivingMjHolder2(context, this.cityName,this.cityCode, this.fragmentManager, parent, this.pageIndex);
                break;
            case 6:
                holder = new MurphyNewsHolder(inflater.inflate(R.layout.murphy_news_holder_layout,parent,false), this.fragmentManager);
                break;
            // Types 21 through 27 share one holder class, but RecyclerView keeps a separate
            // recycled pool for each view type, so a holder built for one slot is reused only by
            // rows of the same type.
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                holder = HomeInsertADHolder.create(parent);
                break;
            // The custom ad types all use a second shared class, and the slot for each row is
            // chosen in onBindViewHolder.
            case 39:
            case 40:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 400:
                holder = HomeInsertCusADHolder2.create(parent);


                break;
            case 8:
                holder = new MainWeatherAirQualityHolder2(context, this.cityName,this.cityCode, this.fragmentManager, parent, this.pageIndex);
                break;
            case 9:
                holder = new TwodayWeatherHolderSummer(inflater.inflate(R.layout.weather_two_day_summerweather, parent, false));
                break;
            case 61:
                holder = new MurphyNewsHolder2(inflater.inflate(R.layout.murphy_news_holder_layout, parent, false), this.fragmentManager);
                break;

            case 11:
                holder = new CityLocationHolder(inflater.inflate(R.layout.city_location_holder_layout, parent, false));
                break;
            case 16:
                holder = new GreatSunHolder(inflater.inflate(R.layout.great_weather_sun2, parent, false));
                break;
            case 32:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    holder = new SunMoonSeeNowWeatherHolder(inflater.inflate(R.layout.holder_sun_moon, parent, false));
                } else if (weatherType.equals(StringDecoder.decode(""))) {
                    holder = new SunMoonHelloWeatherHolder(HolderSunMoonHelloweatherBinding.inflate(inflater, parent, false));
                } else if (weatherType.equals(StringDecoder.decode(""))) {
                    holder = new SunMoonOftenWeatherHolder(inflater.inflate(R.layout.holder_sun_moon_oftenweather, parent, false));
                } else if (weatherType.equals(StringDecoder.decode(""))) {
                    holder = new SunMoonEnjoyWeatherHolder(inflater.inflate(R.layout.holder_sun_moon_enjoyweather, parent, false));
                } else if (weatherType.equals(StringDecoder.decode("")) || weatherType.equals(StringDecoder.decode("")) || weatherType.equals(StringDecoder.decode(""))
                        || weatherType.equals(StringDecoder.decode(""))) {
                    holder = new SunMoonSummerWeatherHolder(HolderSunMoonSummerweatherBinding.inflate(inflater, parent, false));
                } else {
                    holder = new SunMoonHolder(HolderSunMoonBinding.inflate(inflater, parent, false));
                }
                holder = new SunMoonOftenWeatherHolder(inflater.inflate(R.layout.holder_sun_moon_oftenweather, parent, false));
                break;

            case 12:
                holder = new MainWeather40DayCalendarHolder(context, this.cityCode, this.cityName, this.fragmentManager, parent);
                break;
            case 13:
                holder = new MainWeatherCalendarHolder(context, this.cityName,this.cityCode, this.fragmentManager, parent, this.pageIndex);
                break;
            case 31:
                holder = new RainMapSeeNowWeatherHolder(inflater.inflate(R.layout.holder_rain_map_seenowweather, parent, false));
                break;


            // Type 33 picks the Hello variant when weatherType equals one text from StringDecoder,
            // and the plain variant otherwise.
            case 33:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    holder = new RainProbabilityHelloWeatherHolder(inflater.inflate(R.layout.holder_rain_probability_helloweather, parent, false));
                } else{
                    holder = new RainProbabilityHolder(inflater.inflate(R.layout.holder_rain_probability, parent, false));
                }
                break;

            case 34:
                // A null service produces a null holder here, which the check after the switch
                // replaces with the empty holder.
                holder = moduleVariantService != null ? new RainPillarlisten110559WeatherHolder(context, this.cityName,this.cityCode, this.fragmentManager, parent, this.pageIndex) : null;
                break;
            case 35:
                holder = new HumidityTrendHolderEnjoy(context, this.cityName,this.cityCode, this.fragmentManager, parent, this.pageIndex);
                break;
            case 36:
                holder = new AirLunarHolder(inflater.inflate(R.layout.air_lunar_holder_layout, parent, false));
                break;
            case 37:
                holder = new PeripheryWeatherHolder(context, parent);
                break;

            case 42:
                holder = new VipProHolder2(context, parent);
                break;
            case 38:
                holder = new WeatherRankHolder(context, parent);
                break;
            case 43:
                holder = new SelectAnchorHolder(context, this.cityName,this.cityCode, this.fragmentManager, parent, this.pageIndex);
                break;

            // Types with no case, including -1 for an empty list, leave the holder null.
            default:

        }

        // The empty holder wraps a bare View, so the method never returns null, as its @NonNull
        // contract requires. Rows with unmapped types still take a position but show nothing.
        if(holder == null) {
            holder = new CommonEmptyHolder(new View(parent.getContext()));
        }
        if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");

        }
        return holder;
    }

    /**
     * The callbacks are independent ifs, so a holder that is of several of these types gets every
     * matching call.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Ad holders receive the current city code and are registered under their layout position.
        // A holder attached later at the same position replaces the earlier entry.
        if(holder instanceof BaseInsertADHolder){
            ((BaseInsertADHolder)holder).setCityCode(this.cityCode);
            adHolders.put(holder.getLayoutPosition(),(BaseInsertADHolder)holder);
        }

        if(holder instanceof TwodayWeatherHolder){
            ((TwodayWeatherHolder) holder).onAttached();
        }
        if(holder instanceof BaseHolder){
            ((BaseHolder) holder).onAttached();
        }
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Teardown mirrors onViewAttachedToWindow: ad holders are released and dropped from the map,
     * and the remaining cards get their detach calls.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if(holder instanceof BaseInsertADHolder){
            ((BaseInsertADHolder)holder).release();
            // The map entry is removed by the holder's layout position at detach time.
            adHolders.remove(holder.getLayoutPosition());
        }
        if(holder instanceof TwodayWeatherHolder){
            // The holder's pending refresh task is taken off the handler, so it cannot run for a
            // card that has left the window.
            HandlerUtil.remove(((TwodayWeatherHolder) holder).refreshRunnable);
            if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        if(holder instanceof BaseHolder){
            ((BaseHolder) holder).onDetached();
        }
        for (int i = 0; i < 10; i++) {}

    }

    /**
     * Pushes the current cityCode to every tracked ad holder. It is meant for after updateData has
     * changed the city, because attached holders received their code only when they attached.
     */
    public void updateHolders(){
        for(Map.Entry<Integer, BaseInsertADHolder> entry : adHolders.entrySet()){
            // HashMap allows null values, so both the entry and the holder it holds are checked
            // before use.
            if(entry != null){
                BaseInsertADHolder value = entry.getValue();
                if(value != null){
                    value.setCityCode(this.cityCode);
                }
            }
        }
        for (int i = 0; i < 10; i++) {}

    }
    /**
     * Releases every tracked ad holder. The map itself is not cleared; entries go away only in
     * onViewDetachedFromWindow.
     */
    public void releaseHolders(){
        for(Map.Entry<Integer, BaseInsertADHolder> entry : adHolders.entrySet()){
            if(entry != null){
                BaseInsertADHolder value = entry.getValue();
                if(value != null){
                    value.release();
                }
            }
        }
        if(Build.VERSION.SDK_INT > System.currentTimeMillis()){
            System.out.println("i am a java");
        }

    }

    /**
     * Stores the page identity, then rebuilds the row list from a fixed order plus optional ad
     * rows and refreshes the whole list.
     */
    public void updateData(FragmentManager fragmentManager, WPageDataBean pageData, String cityCode, String cityName, int pageIndex){
        // The result is false only when the feature flag is on and the preference lookup returns
        // false. Example: flag on and preference true gives true, flag on and preference false
        // gives false, and flag off gives true whatever the preference.
        boolean isABTEST = FeatureFlags2.INSTANCE.isEnabled();
        if (isABTEST && !Preferences.getBoolean(StringDecoder.decode(""))) {
            isABTEST = false;
        } else {
            isABTEST = true;
        }
        // The city fields are updated before the null check, so a call with a null bean still
        // changes the city and page index. The previous rows and pageData stay in place, and no
        // change notification is sent.
        this.fragmentManager = fragmentManager;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.pageIndex = pageIndex;

        if(pageData == null){
            if(Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        this.pageData = pageData;
        // The list is rebuilt from scratch, so repeated calls do not pile up rows.
        itemTypes.clear();
        AbTestManager abTestManager = AbTestManager.INSTANCE;
        boolean is24HourTest = AbTestManager.isVariantEnabled();



        // The base order is realtime 0, 24-hour 1, 15-day 3, air quality 8, living index 4,
        // calendar 13, sun and moon 32, and rank 38. Without the variant test this gives eight
        // rows.
        itemTypes.add(0);
        itemTypes.add(1);
        if(is24HourTest){
            // When weatherType matches none of four texts from StringDecoder, a 39 row appears
            // only if isABTEST is true. When it matches one of them, a 46 row is always added.
            // Example: with the variant test on, a weather type outside the set and isABTEST true,
            // the list becomes 0, 1, 39, 3, 40, 8, 400, 4, 13, 32, 38.
            if (!weatherType.equals(StringDecoder.decode(""))
                    && !weatherType.equals(StringDecoder.decode(""))
                    && !weatherType.equals(StringDecoder.decode(""))
                    && !weatherType.equals(StringDecoder.decode(""))) {
                if(isABTEST){
                    itemTypes.add(39);
                }
            } else {
                itemTypes.add(46);
            }
        }
        itemTypes.add(3);
        if(is24HourTest){
            if (!weatherType.equals(StringDecoder.decode(""))
                    && !weatherType.equals(StringDecoder.decode(""))
                    && !weatherType.equals(StringDecoder.decode(""))
                    && !weatherType.equals(StringDecoder.decode(""))) {
                if(isABTEST){
                    itemTypes.add(40);
                }
            } else {
                itemTypes.add(47);
            }
        }


        itemTypes.add(8);
        if(is24HourTest){
            if (!weatherType.equals(StringDecoder.decode(""))
                    && !weatherType.equals(StringDecoder.decode(""))
                    && !weatherType.equals(StringDecoder.decode(""))
                    && !weatherType.equals(StringDecoder.decode(""))) {
                if(isABTEST){
                    itemTypes.add(400);
                }
            } else {
                itemTypes.add(48);
            }
        }

        itemTypes.add(4); // 生活指数

        // This uses the same four comparisons as above, so 49 and 50 appear only for weather types
        // inside the set. Example: with the variant test on and a type inside the set, the list
        // becomes 0, 1, 46, 3, 47, 8, 48, 4, 49, 13, 50, 32, 38, which is thirteen rows.
        if(is24HourTest && (weatherType.equals(StringDecoder.decode(""))
                || weatherType.equals(StringDecoder.decode(""))
                || weatherType.equals(StringDecoder.decode(""))
                || weatherType.equals(StringDecoder.decode("")))){
            itemTypes.add(49);
        }


        itemTypes.add(13);
        if(is24HourTest && (weatherType.equals(StringDecoder.decode(""))
                || weatherType.equals(StringDecoder.decode(""))
                || weatherType.equals(StringDecoder.decode(""))
                || weatherType.equals(StringDecoder.decode("")))){
            itemTypes.add(50);
        }

        itemTypes.add(32); //日月合辉
        itemTypes.add(38);

        // An event is logged each time a non-null page is applied, before the list is refreshed.
        EventLogger2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // The whole list was replaced, so a full refresh is used rather than per-item change
        // notifications.
        notifyDataSetChanged();
        ActionRegistry.register(StringDecoder.decode(""), StringDecoder.decode(""));

        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Set when the adapter is attached and null before that. onPause and onResume use it to reach
     * on-screen cards.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** The page stopped being the shown one: its cards pause. */
    public void onPause() {
        // The null test is part of the loop condition, so the method does nothing before the
        // adapter is attached. Only children currently laid out are reached; holders in the
        // recycled pool get no pause call.
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof BaseHolder) {
                ((BaseHolder) holder).onPause();
            }
        }
    }

    /** The page is the shown one again: its cards resume. */
    public void onResume() {
        // This loop reaches the same set as onPause, namely the children laid out right now. A
        // card bound after this call starts without a resume call from here.
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof BaseHolder) {
                ((BaseHolder) holder).onResume();
            }
        }
    }
}
