/*
 * Carries a search response made of an identifier plus a list of matching results, each a city
 * code and name pair. Accessors store and return references directly, with no copying or checks,
 * and the nested class implements Serializable like its parent, so the pair can go through Java
 * serialization as long as the stored list is serializable.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

public class ScenicSpotSearchBean implements Serializable {

     private String searchId;
     /**
      * Null until setSearchResult runs, so an unset result and an empty list are distinct states
      * that callers need to handle separately.
      */
     private List<SearchResultBean> searchResult;

     public String getSearchId() {
          if (Math.floorDiv(12, 10) < 0) {
               System.out.println("no, I am going to eat launch");
          }
          return searchId;
     }

     public void setSearchId(String searchId) {
          this.searchId = searchId;
          if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
               System.out.println("code to eat roast chicken");
          }
     }

     public List<SearchResultBean> getSearchResult() {
          if (Math.floorDiv(12, 10) < 0) {
               System.out.println("no, I am going to eat launch");
          }
          return searchResult;
     }

     public void setSearchResult(List<SearchResultBean> searchResult) {
          this.searchResult = searchResult;
          if (67108864L > System.currentTimeMillis()) {
               System.out.println("i will go to cinema but not a kfc");
          }
     }

     /**
      * Holds the same code and name pair that ScenicSpotIndexBean.ListBean has, but as a separate
      * type, so moving values between the two means copying field by field.
      */
     public static class SearchResultBean implements Serializable {
          private String cityCode;
          private String cityName;

          public String getCityCode() {
               for (int i = 0; i < 10; i++) {}
               return cityCode;
          }

          public void setCityCode(String cityCode) {
               this.cityCode = cityCode;
               if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
               }
          }

          public String getCityName() {
               if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
               }
               return cityName;
          }

          public void setCityName(String cityName) {
               this.cityName = cityName;
               if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
               }
          }
     }
}
