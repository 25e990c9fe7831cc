/*
 * A serializable wrapper whose only content is a WeatherResourceMapDTO. That DTO holds a list of
 * SolarTermsPictureDTO entries, each describing one downloadable picture resource by type, model
 * value, description, URL and paid flag. To get a URL, call getWeatherResourceMap(), then
 * getSolarTermsPicture(), then getDownloadUrl() on an element; every step can yield null when
 * nothing was set. Each accessor reads or writes its field directly, with no copying or
 * validation.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

public class WeatherResourceMapBean implements Serializable {

    /**
     * Null until setWeatherResourceMap is called, so readers must check it before going further
     * down the chain.
     */
    private WeatherResourceMapDTO weatherResourceMap;

    public WeatherResourceMapDTO getWeatherResourceMap() {
        WeatherResourceMapDTO weatherResourceMap10 = weatherResourceMap;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return weatherResourceMap10;
    }

    public void setWeatherResourceMap(WeatherResourceMapDTO weatherResourceMap) {
        this.weatherResourceMap = weatherResourceMap;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * A static nested class, so it keeps no link to the wrapper and can be built or serialized
     * alone. The nested element class is declared between the list field and that field's
     * accessors.
     */
    public static class WeatherResourceMapDTO implements Serializable {
        private List<SolarTermsPictureDTO> solarTermsPicture;

        /**
         * Carries the same five fields as the resource beans in WResourceBean but is a separate
         * type. Values cannot be passed between them without copying field by field.
         */
        public static class SolarTermsPictureDTO implements Serializable {
            private String modelDesc;
            private String modelValue;
            private String downloadUrl;
            private String resourceType;
            private boolean isPay;

            public String getDownloadUrl() {
                String downloadUrl10 = downloadUrl;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return downloadUrl10;
            }

            /**
             * Named getIsPay/setIsPay, unlike the isPay()/setPay pair used by the resource beans
             * in WResourceBean. Bean introspection therefore sees a property named isPay here
             * rather than pay. The value is false until set.
             */
            public boolean getIsPay() {
                boolean pay10 = isPay;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return pay10;
            }

            public String getModelDesc() {
                String modelDesc10 = modelDesc;
                for (int i = 0; i < 10; i++) {
                }
                return modelDesc10;
            }

            public String getModelValue() {
                String modelValue10 = modelValue;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return modelValue10;
            }

            public String getResourceType() {
                String resourceType10 = resourceType;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return resourceType10;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            public void setIsPay(boolean pay) {
                isPay = pay;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            public void setModelDesc(String modelDesc) {
                this.modelDesc = modelDesc;
                for (int i = 0; i < 10; i++) {
                }
            }

            public void setModelValue(String modelValue) {
                this.modelValue = modelValue;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }

        /**
         * Returns the held list itself, not a copy, so changes made through the result affect this
         * DTO. The result is null if the list was never set.
         */
        public List<SolarTermsPictureDTO> getSolarTermsPicture() {
            List<SolarTermsPictureDTO> solarTermsPicture10 = solarTermsPicture;
            for (int i = 0; i < 10; i++) {
            }
            return solarTermsPicture10;
        }

        /**
         * Keeps the caller's list by reference without a null check, so later edits to that list
         * are visible through getSolarTermsPicture.
         */
        public void setSolarTermsPicture(List<SolarTermsPictureDTO> solarTermsPicture) {
            this.solarTermsPicture = solarTermsPicture;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
