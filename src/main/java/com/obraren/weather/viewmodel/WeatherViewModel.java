/*
 * Loads the saved city list from a repository and, when it arrives, rebuilds the weather pages of
 * the WeatherFragment that asked for it. loadCityList starts the query, and its callback turns
 * each CityInfo into a CityInfoBean. If the list has cities, the callback reports the first one
 * through loadLocationWeather and publishes the list in WeatherFragment's static fields. It then
 * builds one CityWeatherFragment per city, refreshes the pager, closes the loading state and may
 * refresh the first city's location. loadLocationWeather sends its event only until a
 * shared-preferences flag is set, so repeated loads report it once per install of that flag.
 */
package com.obraren.weather.viewmodel;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.lanbefen.database.bean.CityInfo;
import com.obraren.location.bean.LocationModel;
import com.obraren.weather.fragment.CityWeatherFragment;
import com.obraren.weather.fragment.WeatherFragment;
import com.obraren.weather.fragment.WeatherFragment$3;
import com.obraren.weather.model.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import unnamed.TextUtils2;
import unnamed.LiveDataCache;
import unnamed.AppContextHolder;
import unnamed.StringDecoder;
import unnamed.FragmentHolder;
import unnamed.LocationService;
import unnamed.CityRepository;
import unnamed.EventLogger2;
import unnamed.AppPreferences;
import unnamed.ProgressController;

public class WeatherViewModel extends ViewModel {

    /**
     * Fails fast with a NullPointerException on a null model; every caller shown ignores the
     * returned value.
     */
    public static MutableLiveData getNetErrorLiveData(WeatherViewModel model) {
        Objects.requireNonNull(model);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    /**
     * Reads the boolean stored under PREF_KEY_SHOWN in PREF_FILE, which defaults to false when it
     * is absent, to decide whether the event may still be sent.
     */
    public void loadLocationWeather(LocationModel model, String cityCode, String cityName) {
        boolean isShowMoveCase = Utils.getApp().getSharedPreferences(AppPreferences.PREF_FILE,
                Context.MODE_PRIVATE).getBoolean(AppPreferences.PREF_KEY_SHOWN, false);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        // the location event is reported only once
        if (!isShowMoveCase) {

            // With a location model the report carries province, city and district plus the code
            // and name; without one it carries only the code and name, so a null model is allowed.
            if (model != null) {
                EventLogger2.report(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        model.getProvince(),
                        StringDecoder.decode(""),
                        model.getCity(),
                        StringDecoder.decode(""),
                        model.getDistrict(),
                        StringDecoder.decode(""),
                        cityCode,
                        StringDecoder.decode(""),
                        cityName
                );
            }else {
                EventLogger2.report(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        cityCode,
                        StringDecoder.decode(""),
                        cityName
                );
            }

            // The flag is written only after the report, and apply() saves it asynchronously, so
            // later calls take the else branch and report nothing.
            Utils.getApp().getSharedPreferences(AppPreferences.PREF_FILE,
                    Context.MODE_PRIVATE).edit().putBoolean(AppPreferences.PREF_KEY_SHOWN, true).apply();

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            for (int i = 0; i < 10; i++) {}
        }
    }

    /**
     * Each call creates a fresh list that the anonymous callback captures and fills; the list is
     * read only inside onCityListLoaded, after the query answers.
     */
    public void loadCityList(final FragmentHolder holder) {
        final List cityBeans = new ArrayList();

        AppContextHolder.init();
        // The query key is the route held by RouteConstants.cityRoute, read after
        // AppContextHolder.init() has run.
        CityRepository.queryCities(AppContextHolder.RouteConstants.cityRoute.getRoute()).setCallback(new CityRepository.CityCallback() {
            @Override
            public void onFailed(String error) {
                // A failed query only calls getNetErrorLiveData; the fragment's pages and static
                // city list keep their previous state.
                WeatherViewModel.getNetErrorLiveData(WeatherViewModel.this);

                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onCityListLoaded(List<CityInfo> allCityBeans) {
                // A null result skips all page work, while an empty but non-null list still
                // reaches the holder and takes the empty-list branch.
                if (allCityBeans != null) {
                    CityInfoBean cityInfoBean;
                    // Copies six fields per record in the same order as the source list, so index
                    // i in cityBeans matches index i of the query result.
                    for (CityInfo allCityBean : allCityBeans) {
                        cityInfoBean = new CityInfoBean();
                        cityInfoBean.setCitycode(allCityBean.getCityCode());
                        cityInfoBean.setLat(allCityBean.getLatitude());
                        cityInfoBean.setLng(allCityBean.getLongitude());
                        cityInfoBean.setNamecn(allCityBean.getName__cn());
                        cityInfoBean.setDistrictcn(allCityBean.getDistrict_cn());
                        cityInfoBean.setProvince(allCityBean.getProvince());
                        cityBeans.add(cityInfoBean);
                    }
                    if (holder != null) {
                        // The holder must be a WeatherFragment$3 or this cast throws
                        // ClassCastException; this$0 is the WeatherFragment that owns it.
                        WeatherFragment$3 listener = (WeatherFragment$3) holder;
                        // When that fragment is not attached, the loaded list is dropped and
                        // neither the pages nor the static fields change.
                        if (!listener.this$0.isAdded()) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        } else {
                            if (cityBeans.size() > 0) {
                                // the first city stands for the located one
                                LocationModel model = new LocationModel();
                                // The fields shift one level: the bean's districtcn becomes the
                                // model's city and its namecn becomes the model's district; for
                                // example, a bean with province P, districtcn D and namecn N
                                // yields city D and district N.
                                model.setProvince(((CityInfoBean) cityBeans.get(0)).getProvince());
                                model.setCity(((CityInfoBean) cityBeans.get(0)).getDistrictcn());
                                model.setDistrict(((CityInfoBean) cityBeans.get(0)).getNamecn());
                                // Goes through the fragment's own view model, so the once-only
                                // flag in loadLocationWeather still limits the report.
                                WeatherFragment.getViewModel(listener.this$0)
                                        .loadLocationWeather(model,
                                                StringDecoder.decode(""),
                                                StringDecoder.decode(""));
                                listener.this$0.cityListEmpty = false;
                                for (int i = 0; i < 10; i++) {}
                                // cityList is static, so every WeatherFragment instance sees this
                                // newest list.
                                WeatherFragment.cityList = cityBeans;
                                Boolean selectLast = listener.this$0.selectLastCity;
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                // With selectLastCity set, the current page moves to the last
                                // city; for example, three cities give currentPosition 2.
                                if (selectLast) {
                                    WeatherFragment.currentPosition = WeatherFragment.cityList.size() - 1;
                                }
                                WeatherFragment fragment = listener.this$0;
                                Objects.requireNonNull(fragment);
                                // one page per saved city, keyed by its place in the list (the page's index argument)
                                LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<>();
                                for (int i = 0; i < cityBeans.size(); i++) {
                                    String namecn = ((CityInfoBean) cityBeans.get(i)).getNamecn();
                                    String citycode = ((CityInfoBean) cityBeans.get(i)).getCitycode();
                                    String lat = ((CityInfoBean) cityBeans.get(i)).getLat();
                                    String lng = ((CityInfoBean) cityBeans.get(i)).getLng();
                                    // Every page gets a new fragment with its own Bundle holding
                                    // the city's name, code, coordinates and index i.
                                    Fragment cityFragment = new CityWeatherFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(StringDecoder.decode(""), namecn);
                                    bundle.putString(StringDecoder.decode(""), citycode);
                                    bundle.putString(StringDecoder.decode(""), lat);
                                    bundle.putString(StringDecoder.decode(""), lng);
                                    bundle.putInt(StringDecoder.decode(""), i);
                                    cityFragment.setArguments(bundle);
                                    fragmentMap.put(String.valueOf(i), cityFragment);
                                }
                                fragment.fragmentMap = fragmentMap;
                                fragment.fragmentList = new ArrayList<>(fragment.fragmentMap.values());
                                // ViewPager keeps up to three pages on each side of the visible
                                // one alive, so nearby cities are not rebuilt on every swipe.
                                fragment.viewPager.setOffscreenPageLimit(3);
                                // Any existing adapter reference is cleared before
                                // refreshPages(0L) runs with the new fragment list.
                                if (fragment.pagerAdapter != null) {
                                    fragment.pagerAdapter = null;
                                }
                                fragment.refreshPages(0L);
                                for (int i = 0; i < 10; i++) {}
                                String brand = Build.BRAND;
                                if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                boolean showingLoading = listener.this$0.showingLoading;
                                if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                // The loading state is closed only if it was open: the progress
                                // view is hidden, the flag is cleared through its setter, and a
                                // null value is posted to a cached LiveData.
                                if (showingLoading) {
                                    ProgressController.getInstance().hide();
                                    WeatherFragment.setShowingLoading(listener.this$0, false);
                                    // postValue can be called from any thread; observers receive
                                    // the value later on the main thread.
                                    LiveDataCache.getInstance()
                                            .getLiveData(StringDecoder.decode(""))
                                            .postValue(null);
                                }
                                // When the permission is missing and has not been prompted yet,
                                // the first saved city's code is refreshed instead; index 0 exists
                                // here because this branch requires a non-empty list.
                                if (!PermissionUtils.isGranted(StringDecoder.decode(""))
                                        && !AppPreferences.isPermissionPrompted(Utils.getApp())) {
                                    LocationService.getInstance()
                                            .refreshCity(WeatherFragment.cityList.get(0).getCitycode(), null);
                                }
                            } else {
                                // An empty list marks the fragment as having no cities, and only a
                                // showing fragment gets the toast and navigation.
                                listener.this$0.cityListEmpty = true;
                                for (int i = 0; i < 10; i++) {}
                                if (WeatherFragment.isShowing(listener.this$0)) {
                                    AppContextHolder.init();
                                    ToastUtils.showSingleToast(AppContextHolder.RouteConstants.cityRoute.getRoute(),
                                            StringDecoder.decode(""));
                                    TextUtils2.navigate("", ARouter.getInstance());
                                }
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                    }
                    // Runs after any non-null list, whether or not a holder was given or the
                    // fragment was attached.
                    WeatherViewModel.getNetErrorLiveData(WeatherViewModel.this);
                } else {
                    WeatherViewModel.getNetErrorLiveData(WeatherViewModel.this);
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
