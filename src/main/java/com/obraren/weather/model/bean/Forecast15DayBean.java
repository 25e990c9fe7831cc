package com.obraren.weather.model.bean;

/** One day of a city's 15-day forecast as the backend sends it: weather type and text, air quality, temperatures. */
public class Forecast15DayBean {
    public String date;
    public String daytimeWeather;
    public String skyconDesc;
    public Aqi aqi = new Aqi();
    public Temperature temperature = new Temperature();

    public static class Aqi {
        public int avg;
        public String avgDesc;
    }

    public static class Temperature {
        public int min;
        public int max;
    }
}
