/*
 * Room maps each public field to a column of cityinfo and fills uid on insert. Position and
 * temperatures are stored as strings, so readers parse them.
 */
package com.lanbefen.database.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved city (table cityinfo, read and written by unnamed.CityInfoDao): its code, names, position and the
 * weather last shown for it. pid is the display order.
 */
@Entity(tableName = "cityinfo")
public class CityInfo {
    /**
     * Left at 0 before insert, uid counts as unset, and Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    /**
     * pid, the two temperature fields and weather have no accessors here and are used as public
     * fields.
     */
    public int pid;
    public String cityCode;
    public String name__cn;
    public String district_cn;
    public String province;
    /**
     * Latitude and longitude stay as text, such as "39.9", so a blank or malformed value only
     * fails when someone parses it.
     */
    public String latitude;
    public String longitude;
    public String mixTemperature;
    public String maxTemperature;
    public String weather;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getName__cn() {
        return name__cn;
    }

    public void setName__cn(String name__cn) {
        this.name__cn = name__cn;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public void setDistrict_cn(String district_cn) {
        this.district_cn = district_cn;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
