package com.obraren.weather.tour;

import com.obraren.tools.bean.ScenicSpotSearchBean;
import com.obraren.weather.adapter.SpotNameAdapter;

import unnamed.SearchListInputHelper;

/** The search results, one spot name each; a tap goes to the input helper. */
public class SearchListAdapter extends SpotNameAdapter<ScenicSpotSearchBean.SearchResultBean> {
    public SearchListInputHelper inputHelper;

    @Override
    protected String getName(ScenicSpotSearchBean.SearchResultBean bean) {
        return bean.getCityName();
    }

    @Override
    protected void onItemClick(ScenicSpotSearchBean.SearchResultBean bean) {
        if (inputHelper != null) inputHelper.onItemClick(bean);
    }
}
