/*
 * Describes one spot as flat fields: place names from province down to district, a city code, an
 * introduction text, coordinate strings, three picture URLs and one boolean flag. Each field is
 * set and read through its own accessor and stored exactly as passed, and no field depends on
 * another. It implements Serializable without a serialVersionUID, so Java derives one from the
 * members, and adding or removing a field changes it.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;

public class ScenicSpotDetailBean implements Serializable {

    private String areaName;
    private String cityCode;
    private String cityName;
    private String districtName;
    private String introduce;
    /**
     * Latitude and longitude are kept as strings; nothing here parses or range-checks them.
     */
    private String lat;
    private String lng;
    /**
     * Three separate URL fields rather than a list, so each may be null on its own; nothing here
     * checks that they are well-formed URLs.
     */
    private String pictureFirstUrl;
    private String pictureSecondUrl;
    private String pictureThirdUrl;
    private String provName;
    /**
     * Explicit false matches the default Java already gives a boolean field. The accessors
     * isSingle and setSingle form a bean property named single, while the field itself is named
     * isSingle, so code that maps by field name and code that maps by accessor see different keys.
     */
    private boolean isSingle = false;

    public String getAreaName() {
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return areaName;
    }

    public String getCityCode() {
        for (int i = 0; i < 10; i++) {
        }
        return cityCode;
    }

    public String getCityName() {
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return cityName;
    }

    public String getDistrictName() {
        for (int i = 0; i < 10; i++) {
        }
        return districtName;
    }

    public String getIntroduce() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return introduce;
    }

    public String getLat() {
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return lat;
    }

    public String getLng() {
        for (int i = 0; i < 10; i++) {
        }
        return lng;
    }

    public String getPictureFirstUrl() {
        if (67108864>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return pictureFirstUrl;
    }

    public String getPictureSecondUrl() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return pictureSecondUrl;
    }

    public String getPictureThirdUrl() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return pictureThirdUrl;
    }

    public String getProvName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return provName;
    }

    /**
     * Returns false for a bean that was never passed to setSingle, because of the field's initial
     * value.
     */
    public boolean isSingle() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isSingle;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        if (67108864>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        if (67108864>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setLat(String lat) {
        this.lat = lat;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setLng(String lng) {
        this.lng = lng;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setPictureFirstUrl(String pictureFirstUrl) {
        this.pictureFirstUrl = pictureFirstUrl;
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setPictureSecondUrl(String pictureSecondUrl) {
        this.pictureSecondUrl = pictureSecondUrl;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setPictureThirdUrl(String pictureThirdUrl) {
        this.pictureThirdUrl = pictureThirdUrl;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setProvName(String provName) {
        this.provName = provName;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Assigns without this. because the parameter is named single and so does not shadow the
     * isSingle field.
     */
    public void setSingle(boolean single) {
        isSingle = single;
        if (67108864>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
