package com.lanbefen.calendar.net.bean;

/** One of the coming solar terms, as the backend serves it: picture link, name, day, and days until it. */
public class ChineseSolarTermBean {
    private String link;
    private String desc;
    private String dayStr;
    private String daysRemaining;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public String getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(String daysRemaining) {
        this.daysRemaining = daysRemaining;
    }
}
