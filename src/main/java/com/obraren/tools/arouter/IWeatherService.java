package com.obraren.tools.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.HandlerCallback;

/** The weather module's service as other modules reach it through ARouter: locating the user for a web page. */
public interface IWeatherService extends IProvider {
    void requestLocation(HandlerCallback callback);
}
