package com.obraren.weather;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StatusBarHelper;
import unnamed.StringDecoder;

public class AirQualityFragment$3 implements View.OnClickListener {
    public final AirQualityFragment fragment;

    public AirQualityFragment$3(AirQualityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        fragment.recyclerView.scrollToPosition(0);
        fragment.actionBar.setTitle(fragment.title);
        StatusBarHelper.report(StringDecoder.decode(""));
        fragment.backText.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
