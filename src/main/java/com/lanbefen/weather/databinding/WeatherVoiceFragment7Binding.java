/*
 * bind wraps an already inflated weather_voice_fragment7 root, and the constructor looks each view
 * up by id once, storing it in a final field that callers read directly. The root must be a
 * LinearLayout, or the constructor's cast throws ClassCastException. The fields from
 * voicePlayButton on mostly take views found earlier instead of new ids, so a change made through
 * one name shows through its twin. findViewById returns null for an id the layout lacks, and
 * nothing here checks for that.
 */
package com.lanbefen.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.view.WeatherLottieView;
import com.lanbefen.weather.R;
import com.obraren.common.view.CommonActionBar;

/**
 * The views of layout weather_voice_fragment7. The voice screen names some views twice (its pieces were written
 * apart): the second names stand for the same views.
 */
public final class WeatherVoiceFragment7Binding implements ViewBinding {
    /**
     * Private and returned by getRoot; contentRoot and progressView hold this same object.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Not looked up by id: the constructor sets it to the root view itself.
     */
    public final LinearLayout contentRoot;
    public final CommonActionBar toolbar;
    public final TextView titleView;
    public final TextView pathView;
    public final TextView cityName;
    /**
     * The same view is also reachable as voicePlayButton and playIcon, so a click listener set
     * through any of the three replaces one set through the others.
     */
    public final WeatherLottieView playButton;
    /**
     * Shared with tvStatus and playText, so text written through either alias overwrites this
     * view's text.
     */
    public final TextView titleText;
    /**
     * Held as a plain View, so callers must cast it to use subclass methods; waveView points at
     * the same view.
     */
    public final View focusTarget;
    /**
     * Also a plain View, shared with playingIndicator.
     */
    public final View controls;
    public final ImageView loadingView;
    public final LinearLayout slideContainer;
    public final LinearLayout timeLayout;
    public final TextView timeText;
    public final LinearLayout realtimeLayout;
    public final ImageView weatherIcon;
    public final TextView descText;
    public final LinearLayout temperatureLayout;
    public final TextView tempText;
    public final LinearLayout windLayout;
    public final TextView windText;
    public final TextView windLevelText;
    public final LinearLayout airLayout;
    public final TextView aqiText;
    public final TextView aqiLevelText;
    public final LinearLayout dayNightLayout;
    public final TextView dayLabel;
    public final TextView nightLabel;
    public final TextView forecastDesc;
    public final LinearLayout temperatureAreaLayout;
    public final TextView forecastLabel;
    public final TextView forecastTemp;
    public final LinearLayout diurnalLayout;
    public final TextView forecastText;
    public final TextView forecastSummary;
    /**
     * Held as a LinearLayout found by id recycler_view; it has no alias.
     */
    public final LinearLayout recyclerView;
    public final WeatherLottieView animationView;
    public final TextView weatherTemp;
    public final LinearLayout clTimeTitle;
    public final TextView countText;
    public final TextView countValueText;
    public final LinearLayout clTempRise;
    public final TextView todayHighText;
    public final TextView todayHighValueText;
    public final TextView todayDescText;
    public final TextView todayDateText;
    public final LinearLayout clTempDrop;
    public final TextView tomorrowLowText;
    public final TextView tomorrowLowValueText;
    public final TextView tomorrowDescText;
    public final TextView tomorrowDateText;
    public final LinearLayout clTempGap;
    public final TextView dayAfterDescText;
    public final TextView dayAfterDateText;
    public final LinearLayout clAfterTempGap;
    /**
     * The one-, two- and three-day sections follow, with one, two and three pairs of desc and date
     * texts in turn.
     */
    public final LinearLayout oneDayLayout;
    public final TextView oneDay1Desc;
    public final TextView oneDay1DateText;
    public final LinearLayout twoDayLayout;
    public final TextView twoDay1Desc;
    public final TextView twoDay1DateText;
    public final TextView twoDay2Desc;
    public final TextView twoDay2DateText;
    public final LinearLayout threeDayLayout;
    public final TextView threeDay1Desc;
    public final TextView threeDay1DateText;
    public final TextView threeDay2Desc;
    public final TextView threeDay2DateText;
    public final TextView threeDay3Desc;
    public final TextView threeDay3DateText;
    public final LinearLayout noDataLayout;
    /**
     * The only SeekBar in the binding; the field named seekBar is a LinearLayout.
     */
    public final SeekBar volumeBar;
    public final TextView panelView;
    public final WeatherLottieView voicePlayButton;
    public final WeatherLottieView playIcon;
    public final TextView tvStatus;
    public final TextView playText;
    public final View waveView;
    public final View playingIndicator;
    public final WeatherLottieView translatePlayIcon;
    public final TextView translatePlayText;
    public final LinearLayout progressView;
    public final LinearLayout seekBar;
    public final LinearLayout subtitleView;
    public final LinearLayout coverView;
    public final LinearLayout pauseButton;
    public final LinearLayout progressBar;
    public final LinearLayout durationView;
    public final LinearLayout nextButton;
    public final LinearLayout prevButton;
    public final LinearLayout listView;
    public final LinearLayout voiceList;
    public final LinearLayout shareButton;
    public final LinearLayout closeButton;

    private WeatherVoiceFragment7Binding(@NonNull View root) {
        // This cast is what requires bind's argument to be a LinearLayout.
        rootView = (LinearLayout) root;
        contentRoot = rootView;
        // Each lookup searches the tree under root by id, and an id missing from the layout leaves
        // its field null without any error here.
        toolbar = root.findViewById(R.id.toolbar);
        titleView = root.findViewById(R.id.title_view);
        pathView = root.findViewById(R.id.path_view);
        cityName = root.findViewById(R.id.city_name);
        playButton = root.findViewById(R.id.play_button);
        titleText = root.findViewById(R.id.title_text);
        focusTarget = root.findViewById(R.id.focus_target);
        controls = root.findViewById(R.id.controls);
        loadingView = root.findViewById(R.id.loading_view);
        slideContainer = root.findViewById(R.id.slide_container);
        timeLayout = root.findViewById(R.id.time_layout);
        timeText = root.findViewById(R.id.time_text);
        realtimeLayout = root.findViewById(R.id.realtime_layout);
        weatherIcon = root.findViewById(R.id.weather_icon);
        descText = root.findViewById(R.id.desc_text);
        temperatureLayout = root.findViewById(R.id.temperature_layout);
        tempText = root.findViewById(R.id.temp_text);
        windLayout = root.findViewById(R.id.wind_layout);
        windText = root.findViewById(R.id.wind_text);
        windLevelText = root.findViewById(R.id.wind_level_text);
        airLayout = root.findViewById(R.id.air_layout);
        aqiText = root.findViewById(R.id.aqi_text);
        aqiLevelText = root.findViewById(R.id.aqi_level_text);
        dayNightLayout = root.findViewById(R.id.day_night_layout);
        dayLabel = root.findViewById(R.id.day_label);
        nightLabel = root.findViewById(R.id.night_label);
        forecastDesc = root.findViewById(R.id.forecast_desc);
        temperatureAreaLayout = root.findViewById(R.id.temperature_area_layout);
        forecastLabel = root.findViewById(R.id.forecast_label);
        forecastTemp = root.findViewById(R.id.forecast_temp);
        diurnalLayout = root.findViewById(R.id.diurnal_layout);
        forecastText = root.findViewById(R.id.forecast_text);
        forecastSummary = root.findViewById(R.id.forecast_summary);
        recyclerView = root.findViewById(R.id.recycler_view);
        animationView = root.findViewById(R.id.animation_view);
        weatherTemp = root.findViewById(R.id.weather_temp);
        clTimeTitle = root.findViewById(R.id.cl_time_title);
        countText = root.findViewById(R.id.count_text);
        countValueText = root.findViewById(R.id.count_value_text);
        clTempRise = root.findViewById(R.id.cl_temp_rise);
        todayHighText = root.findViewById(R.id.today_high_text);
        todayHighValueText = root.findViewById(R.id.today_high_value_text);
        todayDescText = root.findViewById(R.id.today_desc_text);
        todayDateText = root.findViewById(R.id.today_date_text);
        clTempDrop = root.findViewById(R.id.cl_temp_drop);
        tomorrowLowText = root.findViewById(R.id.tomorrow_low_text);
        tomorrowLowValueText = root.findViewById(R.id.tomorrow_low_value_text);
        tomorrowDescText = root.findViewById(R.id.tomorrow_desc_text);
        tomorrowDateText = root.findViewById(R.id.tomorrow_date_text);
        clTempGap = root.findViewById(R.id.cl_temp_gap);
        dayAfterDescText = root.findViewById(R.id.day_after_desc_text);
        dayAfterDateText = root.findViewById(R.id.day_after_date_text);
        clAfterTempGap = root.findViewById(R.id.cl_after_temp_gap);
        oneDayLayout = root.findViewById(R.id.one_day_layout);
        // These ids put the digit before desc, as in one_day_1desc, unlike the field names.
        oneDay1Desc = root.findViewById(R.id.one_day_1desc);
        oneDay1DateText = root.findViewById(R.id.one_day_1date_text);
        twoDayLayout = root.findViewById(R.id.two_day_layout);
        twoDay1Desc = root.findViewById(R.id.two_day_1desc);
        twoDay1DateText = root.findViewById(R.id.two_day_1date_text);
        twoDay2Desc = root.findViewById(R.id.two_day_2desc);
        twoDay2DateText = root.findViewById(R.id.two_day_2date_text);
        threeDayLayout = root.findViewById(R.id.three_day_layout);
        threeDay1Desc = root.findViewById(R.id.three_day_1desc);
        threeDay1DateText = root.findViewById(R.id.three_day_1date_text);
        threeDay2Desc = root.findViewById(R.id.three_day_2desc);
        threeDay2DateText = root.findViewById(R.id.three_day_2date_text);
        threeDay3Desc = root.findViewById(R.id.three_day_3desc);
        threeDay3DateText = root.findViewById(R.id.three_day_3date_text);
        noDataLayout = root.findViewById(R.id.no_data_layout);
        // The assignment casts volume_bar to SeekBar, so the layout must give that id a SeekBar or
        // a subclass of it.
        volumeBar = root.findViewById(R.id.volume_bar);
        panelView = root.findViewById(R.id.panel_view);
        // From here on, most fields reuse views found above rather than looking up new ids:
        // voicePlayButton and playIcon both point at playButton.
        voicePlayButton = playButton;
        playIcon = playButton;
        // tvStatus and playText both share titleText.
        tvStatus = titleText;
        playText = titleText;
        // waveView and playingIndicator reuse focusTarget and controls, keeping their plain View
        // type.
        waveView = focusTarget;
        playingIndicator = controls;
        // translatePlayIcon reuses the animationView lottie view, and translatePlayText reuses the
        // weatherTemp text.
        translatePlayIcon = animationView;
        translatePlayText = weatherTemp;
        // progressView is the root itself, reached through contentRoot.
        progressView = contentRoot;
        // This is the one new lookup in this group: summary_container, held as a LinearLayout.
        // volumeBar is the SeekBar.
        seekBar = root.findViewById(R.id.summary_container);
        // The remaining aliases map one to one onto section layouts found above, such as
        // subtitleView to realtimeLayout and closeButton to clAfterTempGap. Hiding or clicking an
        // alias acts on that section.
        subtitleView = realtimeLayout;
        coverView = temperatureLayout;
        pauseButton = airLayout;
        progressBar = dayNightLayout;
        durationView = temperatureAreaLayout;
        nextButton = diurnalLayout;
        // prevButton, listView, voiceList and shareButton reuse clTimeTitle, clTempRise,
        // clTempDrop and clTempGap, in that order.
        prevButton = clTimeTitle;
        listView = clTempRise;
        voiceList = clTempDrop;
        shareButton = clTempGap;
        closeButton = clAfterTempGap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that was passed to bind, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static WeatherVoiceFragment7Binding bind(@NonNull View rootView) {
        // Builds a new binding on each call, so binding one root twice gives two objects over the
        // same views.
        return new WeatherVoiceFragment7Binding(rootView);
    }
}
