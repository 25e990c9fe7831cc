package cn.weldevia.notification.serverpush.bean;

/** One local push of the backend's push configuration: when (the daily window), how often and how it shows. */
public class PushConfig {
    public int id;
    /** The daily window, as time-of-day text that PushTask parses after today's date. */
    public String startTime;
    public String endTime;
    public String imageUrl;
    /** Minutes after the install during which this push is not shown (0: none). */
    public int newProtectTime;
    public String type;
    public String style;
    /** How many times a day it shows, and the minutes between two showings. */
    public int showTimes;
    public int showInterval;

    @Override
    public String toString() {
        return "PushConfig{id=" + id + ", startTime=" + startTime + ", endTime=" + endTime + ", type=" + type
                + ", style=" + style + ", showTimes=" + showTimes + ", showInterval=" + showInterval + "}";
    }
}
