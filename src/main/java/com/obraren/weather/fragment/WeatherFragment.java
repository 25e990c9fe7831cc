/*
 * Finds the title and pager views, gets a WeatherViewModel, marks loading as showing and asks the
 * view model to load the cities through a WeatherFragment$3 holder. refreshPages later wraps
 * fragmentList in a fresh CityPagerAdapter and selects the remembered page. PageListener keeps the
 * static currentIndex and currentPosition in step with the pager, so updateCityPage changes the
 * title only for the selected page.
 */
package com.obraren.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.viewmodel.WeatherViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.DimenHelper;
import unnamed.ProgressController;

/**
 * The weather tab (the app's home): one page (CityWeatherFragment) per saved city in a pager, built by
 * WeatherViewModel.loadCityList, under a title that shows the selected page's city and weather.
 */
@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends Fragment {
    /**
     * Static, so they outlive a rebuilt fragment and every instance shares them; refreshPages
     * returns to currentPosition.
     */
    public static List<CityInfoBean> cityList = new ArrayList<>();
    public static int currentPosition = 0;
    /** The index of the selected city page. */
    public static int currentIndex = 0;

    public boolean cityListEmpty = false;
    public Boolean selectLastCity = false;
    public boolean showingLoading = false;
    public LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<>();
    public List<Fragment> fragmentList = new ArrayList<>();
    public ViewPager viewPager;
    public CityPagerAdapter pagerAdapter;

    private WeatherViewModel viewModel;
    private View titleBar;
    private TextView cityNameView;
    private TextView weatherView;

    public static WeatherViewModel getViewModel(WeatherFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Setting false here makes the next hideLoadingDialog call do nothing.
     */
    public static void setShowingLoading(WeatherFragment fragment, boolean showing) {
        fragment.showingLoading = showing;
    }

    /** Whether the tab is on screen. */
    public static boolean isShowing(WeatherFragment fragment) {
        // A resumed but hidden fragment, as after a show/hide tab switch, counts as not showing.
        return fragment.isResumed() && !fragment.isHidden();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.weather_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar = view.findViewById(R.id.weather_title_bar);
        cityNameView = view.findViewById(R.id.tv_city_name);
        weatherView = view.findViewById(R.id.tv_title_weather);
        viewPager = view.findViewById(R.id.weather_view_pager);
        viewPager.addOnPageChangeListener(new PageListener(this));
        // The view model must exist before loadCityList, and showingLoading is true first so that
        // a later hideLoadingDialog does hide the dialog.
        viewModel = new ViewModelProvider(this).get(WeatherViewModel.class);
        showingLoading = true;
        ProgressController.reset();
        viewModel.loadCityList(new WeatherFragment$3(this));
    }

    /** Shows the pages of fragmentList after the given delay, at currentPosition. */
    public void refreshPages(long delayMillis) {
        viewPager.postDelayed(() -> {
            // The delayed run may come after detaching, when getChildFragmentManager would throw.
            if (!isAdded()) {
                return;
            }
            pagerAdapter = new CityPagerAdapter(getChildFragmentManager(), fragmentList);
            viewPager.setAdapter(pagerAdapter);
            // Clamps the remembered page: currentPosition 5 with 3 pages gives 2, and an empty
            // list gives 0.
            int position = Math.min(currentPosition, Math.max(fragmentList.size() - 1, 0));
            viewPager.setCurrentItem(position, false);
            currentIndex = position;
        }, delayMillis);
    }

    /** A city page's title: its city and weather, shown when the page is the selected one. */
    public void updateCityPage(String cityName, String cityCode, String temperature, String weatherType,
                               String weatherDesc, int index) {
        // Only the selected page may set the title: index 2 while currentIndex is 0 does nothing.
        if (index != currentIndex || cityNameView == null) {
            return;
        }
        cityNameView.setText(cityName);
        // A null description leaves the temperature and a trailing space.
        weatherView.setText(temperature + " " + (weatherDesc == null ? "" : weatherDesc));
    }

    /** The selected page scrolled: the title bar turns opaque over the first offset. */
    public void onTitleScroll(int position) {
        if (titleBar == null) {
            return;
        }
        // Guards the division: a zero offset becomes 1, so any positive scroll makes the bar
        // opaque.
        int range = DimenHelper.offsetPx > 0 ? DimenHelper.offsetPx : 1;
        // Alpha is linear and clamped to 0..255: with range 300, position 150 gives 127 and 600
        // gives 255. mutate keeps other users of the drawable unchanged.
        titleBar.getBackground().mutate().setAlpha(Math.min(255, Math.max(0, position * 255 / range)));
    }

    public void updateScrollOffset(int position) {
        onTitleScroll(position);
    }

    public void setFloatAdOffset(int offset) {
    }

    /** A page opened its full-screen part: the pager stops paging. */
    public void onChildExpanded() {
        viewPager.setEnabled(false);
    }

    public void onChildCollapsed() {
        viewPager.setEnabled(true);
    }

    public void hideLoadingDialog() {
        // The flag makes repeat calls hide only once.
        if (showingLoading) {
            showingLoading = false;
            ProgressController.getInstance().hide();
        }
    }

    /** The pages of the saved cities. */
    public static class CityPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * fragmentList itself, not a copy.
         */
        private final List<Fragment> pages;

        @SuppressWarnings("deprecation")
        public CityPagerAdapter(FragmentManager fm, List<Fragment> pages) {
            // Every loaded page is resumed and the current one gets setUserVisibleHint(true),
            // unlike MainSectionsPagerAdapter's resume-only-current mode.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            this.pages = pages;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }

    /** The selected page becomes the current city page. */
    private static class PageListener extends ViewPager.SimpleOnPageChangeListener {
        private final WeatherFragment fragment;

        PageListener(WeatherFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageSelected(int position) {
            // Both statics follow the selection, so refreshPages comes back here.
            currentIndex = position;
            currentPosition = position;
            // position indexes fragmentList because refreshPages built the adapter over that same
            // list.
            Fragment page = fragment.fragmentList.get(position);
            if (page instanceof CityWeatherFragment) {
                ((CityWeatherFragment) page).checkVoiceAvailable();
            }
        }
    }
}
