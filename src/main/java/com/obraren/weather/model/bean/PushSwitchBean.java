package com.obraren.weather.model.bean;

/** The push switches the user keeps on the backend: weather, calendar and holiday countdown. */
public class PushSwitchBean {
    public boolean weatherNotify;
    public boolean calenderNotify;
    public boolean holidayCountdownNotify;
}
