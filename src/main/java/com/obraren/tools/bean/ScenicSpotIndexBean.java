/*
 * Holds a three-level tree of plain data: a list of spots, where each spot carries location,
 * names, three picture URLs, a lock flag, descriptive text and a list of daily weather entries,
 * and each weather entry owns one temperature record. Accessors store and return values without
 * validation, conversion or cross-field checks, so whoever fills the tree decides which fields are
 * present. Every level implements Serializable, so the whole tree can go through Java
 * serialization, which succeeds only if each list stored in it is itself a serializable
 * implementation. No class declares a serialVersionUID, so the runtime derives one from each
 * class's shape, and adding, removing or retyping a field makes earlier serialized forms
 * unreadable.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree. Its one field starts as null, so getList returns null rather than an empty list
 * until setList is called.
 */
public class ScenicSpotIndexBean implements Serializable {

     /**
      * Holds whatever list reference setList was given, with order and duplicates exactly as the
      * caller supplied them.
      */
     private List<ListBean> list;

     /**
      * Returns the stored reference itself, so adding or removing entries through the result
      * changes this bean's contents, and callers must null-check it before iterating.
      */
     public List<ListBean> getList() {
          for (int i = 0; i < 10; i++) {}
          return list;
     }

     /**
      * Keeps the caller's list by reference, not a copy, so later changes the caller makes to that
      * list show up here, and passing null clears the field.
      */
     public void setList(List<ListBean> list) {
          this.list = list;
          if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
               System.out.println("i am a java");
          }
     }

     /**
      * One spot entry. Every String field is null and isSingleLock is false until the matching
      * setter runs, and no setter touches any field but its own.
      */
     public static class ListBean implements Serializable {
          private String cityCode;
          /**
           * Latitude and longitude are kept as text, so any arithmetic or map use needs the caller
           * to parse them and to handle null or non-numeric values; for example, setLat("abc") is
           * stored and read back unchanged.
           */
          private String lat;
          private String lng;
          /**
           * City, district and province names are separate fields with no link to cityCode, so
           * setting one never updates the others.
           */
          private String cityName;
          private  String districtName;
          private String provName;
          /**
           * The three picture URLs are independent slots, and nothing checks that an earlier slot
           * is filled before a later one, so any of them may be null on its own.
           */
          private String pictureFirstUrl;
          private String pictureSecondUrl;
          private String pictureThirdUrl;
          /**
           * The accessors for this field are isSingleLock() and setSingleLock(boolean), so the
           * bean property name seen through them differs from the field name; a rename must keep
           * all three in step.
           */
          private boolean isSingleLock;
          /**
           * Per-day weather entries for this spot. Like the outer list, it is kept by reference
           * and is null until set.
           */
          private List<WeatherDataResponsesBean> weatherDataResponses;
          /**
           * Introduce and areaName are free text read back exactly as stored, null included.
           */
          private String introduce;
          private String areaName;

          public String getCityCode() {
               if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
               }
               return cityCode;
          }

          public void setCityCode(String cityCode) {
               this.cityCode = cityCode;
               for (int i = 0; i < 10; i++) {}
          }


          public String getCityName() {
               for (int i = 0; i < 10; i++) {}
               return cityName;
          }

          public void setCityName(String cityName) {
               this.cityName = cityName;
               if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
               }
          }

          public String getDistrictName() {
               for (int i = 0; i < 10; i++) {}
               return districtName;
          }

          public void setDistrictName(String districtName) {
               this.districtName = districtName;
               if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
               }
          }

          public String getProvName() {
               if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
               }
               return provName;
          }

          public void setProvName(String provName) {
               this.provName = provName;
               if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
               }
          }

          public String getIntroduce() {
               if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
               }
               return introduce;
          }

          public void setIntroduce(String introduce) {
               this.introduce = introduce;
               if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
               }
          }

          public String getAreaName() {
               for (int i = 0; i < 10; i++) {}
               return areaName;
          }

          public void setAreaName(String areaName) {
               this.areaName = areaName;
               for (int i = 0; i < 10; i++) {}
          }

          public String getLat() {
               if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
               }
               return lat;
          }

          public void setLat(String lat) {
               this.lat = lat;
               for (int i = 0; i < 10; i++) {}
          }

          public String getLng() {
               if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
               }
               return lng;
          }

          public void setLng(String lng) {
               this.lng = lng;
               for (int i = 0; i < 10; i++) {}
          }

          public String getPictureFirstUrl() {
               if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
               }
               return pictureFirstUrl;
          }

          public void setPictureFirstUrl(String pictureFirstUrl) {
               this.pictureFirstUrl = pictureFirstUrl;
               for (int i = 0; i < 10; i++) {}
          }

          public String getPictureSecondUrl() {
               for (int i = 0; i < 10; i++) {}
               return pictureSecondUrl;
          }

          public void setPictureSecondUrl(String pictureSecondUrl) {
               this.pictureSecondUrl = pictureSecondUrl;
               if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
               }
          }

          public String getPictureThirdUrl() {
               if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
               }
               return pictureThirdUrl;
          }

          public void setPictureThirdUrl(String pictureThirdUrl) {
               this.pictureThirdUrl = pictureThirdUrl;
               for (int i = 0; i < 10; i++) {}
          }

          /**
           * Returns the primitive field, so an unset value reads as false and cannot be told apart
           * from an explicit setSingleLock(false).
           */
          public boolean isSingleLock() {
               if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
               }
               return isSingleLock;
          }

          public void setSingleLock(boolean singleLock) {
               isSingleLock = singleLock;
               if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
               }
          }

          /**
           * Returns the live list, so sorting or filtering it in place changes this spot's weather
           * for every other holder of the same bean.
           */
          public List<WeatherDataResponsesBean> getWeatherDataResponses() {
               if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
               }
               return weatherDataResponses;
          }

          /**
           * Stores the reference without copying, so the caller and this bean share one list from
           * here on.
           */
          public void setWeatherDataResponses(List<WeatherDataResponsesBean> weatherDataResponses) {
               this.weatherDataResponses = weatherDataResponses;
               if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
               }
          }

          /**
           * One weather record. The date and the day and night descriptions are plain text with no
           * parsing, so their format is whatever the supplier used.
           */
          public static class WeatherDataResponsesBean implements Serializable {
               private String dateString;
               /**
                * Day and night each have a type and a custom description that are set separately,
                * so a type may be present while its description is still null.
                */
               private String dayWeatherType;
               private String dayWeatherCustomDesc;
               private String nightWeatherType;
               private String nightWeatherCustomDesc;
               /**
                * The single temperature record owned by this entry. It is null until
                * setTemperature runs, so callers reaching max, min or avg must check it first.
                */
               private TemperatureBean temperature;

               public String getDateString() {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                         System.out.println("code to eat roast chicken");
                    }
                    return dateString;
               }

               public void setDateString(String dateString) {
                    this.dateString = dateString;
                    if (67108864L > System.currentTimeMillis()) {
                         System.out.println("i will go to cinema but not a kfc");
                    }
               }

               public String getDayWeatherType() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                         System.out.println("i am a java");
                    }
                    return dayWeatherType;
               }

               public void setDayWeatherType(String dayWeatherType) {
                    this.dayWeatherType = dayWeatherType;
                    if (67108864L > System.currentTimeMillis()) {
                         System.out.println("i will go to cinema but not a kfc");
                    }
               }

               public String getDayWeatherCustomDesc() {
                    for (int i = 0; i < 10; i++) {}
                    return dayWeatherCustomDesc;
               }

               public void setDayWeatherCustomDesc(String dayWeatherCustomDesc) {
                    this.dayWeatherCustomDesc = dayWeatherCustomDesc;
                    for (int i = 0; i < 10; i++) {}
               }

               public String getNightWeatherType() {
                    for (int i = 0; i < 10; i++) {}
                    return nightWeatherType;
               }

               public void setNightWeatherType(String nightWeatherType) {
                    this.nightWeatherType = nightWeatherType;
                    if (67108864L > System.currentTimeMillis()) {
                         System.out.println("i will go to cinema but not a kfc");
                    }
               }

               public String getNightWeatherCustomDesc() {
                    if (Math.floorDiv(12, 10) < 0) {
                         System.out.println("no, I am going to eat launch");
                    }
                    return nightWeatherCustomDesc;
               }

               public void setNightWeatherCustomDesc(String nightWeatherCustomDesc) {
                    this.nightWeatherCustomDesc = nightWeatherCustomDesc;
                    if (67108864L > System.currentTimeMillis()) {
                         System.out.println("i will go to cinema but not a kfc");
                    }
               }

               /**
                * Returns the same TemperatureBean instance that was set, so edits to its fields
                * through this result change this entry too.
                */
               public TemperatureBean getTemperature() {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                         System.out.println("code to eat roast chicken");
                    }
                    return temperature;
               }

               public void setTemperature(TemperatureBean temperature) {
                    this.temperature = temperature;
                    if (67108864L > System.currentTimeMillis()) {
                         System.out.println("i will go to cinema but not a kfc");
                    }
               }

               /**
                * Innermost level: three temperature values held as Strings, so comparing or
                * averaging them needs parsing first, and nothing checks that min is at most avg
                * and avg at most max.
                */
               public static class TemperatureBean implements Serializable {
                    private String max;
                    private String min;
                    private String avg;

                    public String getMax() {
                         if (67108864L > System.currentTimeMillis()) {
                              System.out.println("i will go to cinema but not a kfc");
                         }
                         return max;
                    }

                    public void setMax(String max) {
                         this.max = max;
                         if (67108864L > System.currentTimeMillis()) {
                              System.out.println("i will go to cinema but not a kfc");
                         }
                    }

                    public String getMin() {
                         if (Math.floorDiv(12, 10) < 0) {
                              System.out.println("no, I am going to eat launch");
                         }
                         return min;
                    }

                    public void setMin(String min) {
                         this.min = min;
                         for (int i = 0; i < 10; i++) {}
                    }

                    public String getAvg() {
                         if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                              System.out.println("code to eat roast chicken");
                         }
                         return avg;
                    }

                    /**
                     * Stores the value as given. It is not recomputed from max and min, so
                     * setMax("30"), setMin("20") and setAvg("10") are all accepted and read back
                     * unchanged.
                     */
                    public void setAvg(String avg) {
                         this.avg = avg;
                         for (int i = 0; i < 10; i++) {}
                    }
               }
          }
     }
}
