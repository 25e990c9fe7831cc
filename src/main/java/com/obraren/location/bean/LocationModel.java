/*
 * A plain holder for one located place: its area code, province, city, district, street, street
 * number, point-of-interest name, city code and coordinates. Each field is a String that starts
 * null. Each setter stores its value as given, with no check or conversion, so a reader must
 * handle null or empty values itself.
 */
package com.obraren.location.bean;

/** A located place: its area code and names. */
public class LocationModel {
    private String adCode;
    private String province;
    private String city;
    private String district;
    private String street;
    private String poiName;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    /**
     * The city code is kept apart from the area code, and nothing here ties the two together.
     */
    private String cityCode;
    private String streetNum;
    /**
     * Coordinates are held as text, so a caller that needs numbers must parse them and must expect
     * null or text that is not a number.
     */
    private String latitude;
    private String longitude;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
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
