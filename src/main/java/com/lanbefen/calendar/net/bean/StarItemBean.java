package com.lanbefen.calendar.net.bean;

/** A row of the zodiac sign table: the sign's key (also its icon's), its name and its dates ("start-end"). */
public class StarItemBean {
    public String icon;
    public String name;
    public String time;
}
