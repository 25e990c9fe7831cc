/*
 * Holds a list of cities, each with a code, a name, coordinate strings and an int count, as plain
 * serializable data. The data is filled through setters and read back through getters with no
 * conversion.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

public class ScenicSpotCountBean implements Serializable {

    /**
     * Null until setCityList is called; the getter returns this same list object, so changes made
     * through it alter the bean.
     */
    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        if (67108864>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cityList;
    }

    /**
     * Keeps the caller's list, and Java serialization of the bean needs that list and its elements
     * to be serializable.
     */
    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
        if (67108864>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Coordinates are kept as strings and nothing here parses them, so a caller that needs numbers
     * must convert them and handle empty or malformed text.
     */
    public static class CityListBean implements Serializable {

        private String cityCode;
        private String cityName;
        private String lat;
        private String lng;
        /**
         * Defaults to 0 when never set, which looks the same as a real count of zero.
         */
        private int scenicSpotNum;

        public String getCityCode() {
            for (int i = 0; i < 10; i++) {
            }
            return cityCode;
        }

        public String getCityName() {
            if (67108864>System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return cityName;
        }

        public String getLat() {
            if (67108864>System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return lat;
        }

        public String getLng() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return lng;
        }

        public int getScenicSpotNum() {
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return scenicSpotNum;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
            if (67108864>System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setLat(String lat) {
            this.lat = lat;
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setLng(String lng) {
            this.lng = lng;
            if (67108864>System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Stores any int, negative values included.
         */
        public void setScenicSpotNum(int scenicSpotNum) {
            this.scenicSpotNum = scenicSpotNum;
            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }
    }
}
