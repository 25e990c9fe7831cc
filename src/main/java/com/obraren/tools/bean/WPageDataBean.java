/*
 * Bundles everything one weather page needs from a single request: realtime conditions, life
 * indices, 24-hour and 15-day forecasts, warnings, minute-level rain, air quality, reminders and a
 * 15-day summary. The parts are public fields with no accessors and no initializers, so each part
 * is null until assigned and readers must check each one separately.
 */
package com.obraren.tools.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.Forecast15Summary;

/**
 * 天气页面数据请求bean
 */

public class WPageDataBean implements Serializable{
    // 实况天气
    public WRealtimeBean realTimeWeather;
    // 生活指数
    public List<WLifeIndexBean> mojiLifeIndex;
    // 24小时预报天气
    public WForecast24HourWeatherBean forecast24HourWeather;
    // 预警天气
    public List<WEarlyWarningBean> earlyWarningWeathers;
    // 分时降水
    public List<WRainProbabilityBean> minutelyRainForecast;
    // 空气质量
    public WAirQualityBean airQuality;
    /**
     * A plain list of doubles; nothing in this class fixes its length or unit.
     */
    public List<Double> radarWeatherBy2Hours;
    // 15天预报
    public WForecast15DayWeathersBean forecast15DayWeathers;
    // 提示
    public List<WWeatherReminderBean> weatherReminders;
    // 15天概述
    public Forecast15Summary weather15Summary;

}
