package com.obraren.weather.fragment;

import unnamed.FragmentHolder;

/** Hands the weather tab to WeatherViewModel.loadCityList, which fills it with the city pages. */
public class WeatherFragment$3 implements FragmentHolder {
    public final WeatherFragment this$0;

    public WeatherFragment$3(WeatherFragment fragment) {
        this$0 = fragment;
    }
}
