package com.obraren.weather.adapter;

import com.obraren.tools.bean.ScenicSpotIndexBean;

import unnamed.CitySearchInputHelper;

/** The scenic spots of the search page's hot list, one name each; a tap goes to the click listener. */
public class CitySearchAdapter extends SpotNameAdapter<ScenicSpotIndexBean.ListBean> {
    public CitySearchInputHelper onItemClickListener;

    @Override
    protected String getName(ScenicSpotIndexBean.ListBean bean) {
        return bean.getCityName();
    }

    @Override
    protected void onItemClick(ScenicSpotIndexBean.ListBean bean) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(bean);
    }
}
