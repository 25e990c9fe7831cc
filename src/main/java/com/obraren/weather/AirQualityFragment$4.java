package com.obraren.weather;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AirQualityFragment$4 implements View.OnClickListener {
    public final AirQualityFragment fragment;

    public AirQualityFragment$4(AirQualityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        fragment.getActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
