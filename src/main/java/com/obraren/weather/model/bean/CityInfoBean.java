/*
 * Holds a saved city's code, its lat and lng as strings, its name, district and province, each
 * behind a getter and a setter that store and return the value unchanged.
 */
package com.obraren.weather.model.bean;

/** A saved city as the weather home lists it. */
public class CityInfoBean {
    private String citycode;
    /**
     * The coordinates are kept as text rather than numbers, so any parsing is left to the reader,
     * and a null is stored as given.
     */
    private String lat;
    private String lng;
    private String namecn;
    private String districtcn;
    private String province;

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getNamecn() {
        return namecn;
    }

    public void setNamecn(String namecn) {
        this.namecn = namecn;
    }

    public String getDistrictcn() {
        return districtcn;
    }

    public void setDistrictcn(String districtcn) {
        this.districtcn = districtcn;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
