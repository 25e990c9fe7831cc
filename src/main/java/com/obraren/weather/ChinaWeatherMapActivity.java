/*
 * The base activity's onCreate calls initView, which gets the view model and wires up the city
 * list. It then calls observeData, which subscribes to the view model's cities and starts their
 * load. Each list the view model posts replaces both the held list and the adapter's rows.
 */
package com.obraren.weather;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obraren.tool.base.activity.AbstractActivity;
import com.obraren.weather.adapter.CityListAdapter;
import com.obraren.weather.databinding.ActivityChinaWeatherMapBinding;
import com.obraren.weather.model.bean.CountryWeatherBean;
import com.obraren.weather.viewmodel.ChinaWeatherMapViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.WeatherMapHost;

/** The China weather map: the served cities in a list; a tap on one moves the map to it and loads its points. */
public class ChinaWeatherMapActivity extends AbstractActivity<ActivityChinaWeatherMapBinding> {
    /**
     * Replaced by reference with each list the view model posts; it starts empty.
     */
    public List<CountryWeatherBean.ProvincialPointWeatherResponsesDTO> cityList = new ArrayList<>();
    public String currentCity = "";
    public final CityListAdapter adapter = new CityListAdapter();
    private ChinaWeatherMapViewModel viewModel;

    @Override
    public ActivityChinaWeatherMapBinding createBinding(LayoutInflater layoutInflater) {
        return ActivityChinaWeatherMapBinding.inflate(layoutInflater);
    }

    public ChinaWeatherMapViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void initView() {
        // This must run before observeData, which reads viewModel. The base class calls initView
        // first.
        viewModel = AbstractActivity.getViewModel(this, ChinaWeatherMapViewModel.class);
        adapter.clickListener = new WeatherMapHost(this);
        binding.cityList.setLayoutManager(new LinearLayoutManager(this));
        binding.cityList.setAdapter(adapter);
    }

    @Override
    public void observeData() {
        viewModel.cities.observe(this, list -> {
            cityList = list;
            adapter.setData(list);
        });
        // The load starts only after the observer is registered, so its result reaches the list.
        viewModel.loadCity(null);
    }
}
