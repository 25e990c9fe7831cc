package com.obraren.weather.model.bean;

/** An ad slot of the card list: its position, activity and entrance. */
public class ADModuleBean {
    public String adPosition;
    public String activityId;
    public String activityEntrance;
}
