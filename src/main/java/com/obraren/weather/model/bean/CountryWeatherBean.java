package com.obraren.weather.model.bean;

import java.util.List;

/** The weather points of the country (or of one province) as the backend serves them: one city a point. */
public class CountryWeatherBean {
    private List<ProvincialPointWeatherResponsesDTO> provincialPointWeatherResponses;

    public List<ProvincialPointWeatherResponsesDTO> getProvincialPointWeatherResponses() {
        return provincialPointWeatherResponses;
    }

    public void setProvincialPointWeatherResponses(List<ProvincialPointWeatherResponsesDTO> provincialPointWeatherResponses) {
        this.provincialPointWeatherResponses = provincialPointWeatherResponses;
    }

    /** One point: the city, its code and where it lies. */
    public static class ProvincialPointWeatherResponsesDTO {
        private String cityName;
        private String cityCode;
        private String lat;
        private String lng;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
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
    }
}
