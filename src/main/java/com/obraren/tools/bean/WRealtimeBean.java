/*
 * Holds current weather conditions as strings and derives a few display values from them. The
 * getters for temperature, minimum and maximum temperature, and AQI parse a non-empty string as a
 * float and return it as a whole-number string, truncating toward zero. getTemperatureIntValue and
 * getAqiInt instead pass the text to TextUtils2.parseIntValue and return 0 when it is null or
 * empty. Every other getter returns the stored string unchanged, and every setter stores its
 * argument as given, without checking it.
 */
package com.obraren.tools.bean;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;

import unnamed.TextUtils2;

/**
 * 天气预报
 */

public class WRealtimeBean implements Serializable {

    /**
     * Each reading is kept as a String. Only temperature, minTemperature, maxTemperature and aqi
     * are parsed, and only when read; the rest pass through exactly as stored.
     */
    private String temperature;
    private String apparentTemperature;
    private String humidity;
    private String pressure;
    private String windDirection;
    private String windLevel;
    /**
     * Kept as given; nothing in this class maps it to a code or an icon.
     */
    private String weatherType;
    /**
     * sunriseTime, sunsetTime and publicTime are raw text; nothing here parses them as times or
     * checks their format.
     */
    private String sunriseTime;
    private String sunsetTime;
    private String publicTime;
    /**
     * Read by both getAqi and getAqiInt. A missing value may be either null or an empty string,
     * and both getters treat the two the same.
     */
    private String aqi;
    private String ultravioletIndex;
    private String ultravioletDesc;
    private String visibility;
    private String comfortIndex;
    private String comfortDesc;
    private String weatherCustomDesc;
    private String minTemperature;
    private String maxTemperature;

    /**
     * For "23.7", parseFloat gives 23.7f and intValue gives 23, so the method returns "23". Text
     * that is not a number, such as "N/A", makes Float.parseFloat throw NumberFormatException, and
     * that exception is not caught here.
     */
    public String getTemperature() {
        // TextUtils.isEmpty is true for both null and "", so neither value reaches parseFloat.
        if(!TextUtils.isEmpty(temperature)){
            // Float.parseFloat ignores leading and trailing whitespace, so " 18.0 " still yields
            // "18"; "NaN" parses but intValue turns it into 0, giving "0".
            Float fTemper = Float.parseFloat(temperature);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // intValue truncates toward zero rather than rounding: 23.7 gives 23 and -3.6 gives
            // -3, not 24 or -4. Appending "" turns the int back into a String.
            return fTemper.intValue()+"";
        }else{
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            // At this point temperature is null or "". That same value is returned, so callers of
            // getTemperature must handle both.
            return temperature;
        }
    }

    /**
     * Unlike getTemperature, the int comes from TextUtils2.parseIntValue, so that method decides
     * how fractional or non-numeric text is handled. Null or empty text gives 0, which a caller
     * cannot tell apart from a real reading of 0 degrees.
     */
    public int getTemperatureIntValue() {
        if(!TextUtils.isEmpty(temperature)){
            int value = TextUtils2.parseIntValue(temperature);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }else{
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0;
        }
    }

    /**
     * Stores the raw string without parsing it. Malformed text therefore does not fail here; it
     * fails later, when getTemperature reads it.
     */
    public void setTemperature(String temperature) {
        this.temperature = temperature;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Unlike getTemperature, this returns the stored text unparsed, so "23.7" stays "23.7".
     * Screens that show both values side by side may format them differently.
     */
    public String getApparentTemperature() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return apparentTemperature;
    }

    public void setApparentTemperature(String apparentTemperature) {
        this.apparentTemperature = apparentTemperature;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getHumidity() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
        for (int i = 0; i < 10; i++) {}
    }

    public String getPressure() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return pressure;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getWindDirection() {
        for (int i = 0; i < 10; i++) {}
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
        for (int i = 0; i < 10; i++) {}
    }

    public String getWindLevel() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return windLevel;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
        for (int i = 0; i < 10; i++) {}
    }

    public String getWeatherType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return weatherType;
    }

    public void setWeatherType(String weatherType) {
        this.weatherType = weatherType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getSunriseTime() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return sunriseTime;
    }

    public void setSunriseTime(String sunriseTime) {
        this.sunriseTime = sunriseTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getSunsetTime() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sunsetTime;
    }

    public void setSunsetTime(String sunsetTime) {
        this.sunsetTime = sunsetTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getPublicTime() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Applies the same truncation as getTemperature: "87.9" becomes "87", null or "" is returned
     * as is, and non-numeric text throws NumberFormatException out of this getter.
     */
    public String getAqi() {
        if(!TextUtils.isEmpty(aqi)){
            Float fAqi = Float.parseFloat(aqi);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return fAqi.intValue()+"";
        }else{
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return aqi;
        }

    }

    /**
     * Returns 0 for null or empty aqi and otherwise whatever TextUtils2.parseIntValue gives, so a
     * result of 0 can mean either no value or a reading of zero.
     */
    public int getAqiInt() {
        if(!TextUtils.isEmpty(aqi)){
            int value = TextUtils2.parseIntValue(aqi);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }else{
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getUltravioletIndex() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ultravioletIndex;
    }

    public void setUltravioletIndex(String ultravioletIndex) {
        this.ultravioletIndex = ultravioletIndex;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getUltravioletDesc() {
        for (int i = 0; i < 10; i++) {}
        return ultravioletDesc;
    }

    public void setUltravioletDesc(String ultravioletDesc) {
        this.ultravioletDesc = ultravioletDesc;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getVisibility() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
        for (int i = 0; i < 10; i++) {}
    }

    public String getComfortIndex() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return comfortIndex;
    }

    public void setComfortIndex(String comfortIndex) {
        this.comfortIndex = comfortIndex;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getComfortDesc() {
        for (int i = 0; i < 10; i++) {}
        return comfortDesc;
    }

    public void setComfortDesc(String comfortDesc) {
        this.comfortDesc = comfortDesc;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getWeatherCustomDesc() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return weatherCustomDesc;
    }

    public void setWeatherCustomDesc(String weatherCustomDesc) {
        this.weatherCustomDesc = weatherCustomDesc;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Formats minTemperature the way getTemperature formats temperature: "-1.5" becomes "-1", and
     * null or "" comes back unchanged. Minimum and maximum temperature have no int getter.
     */
    public String getMinTemperature() {
        if(!TextUtils.isEmpty(minTemperature)){
            Float fTemper = Float.parseFloat(minTemperature);
            for (int i = 0; i < 10; i++) {}
            return fTemper.intValue()+"";
        }else{
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return minTemperature;
        }
    }

    public void setMinTemperature(String minTemperature) {
        this.minTemperature = minTemperature;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Follows the same rule for maxTemperature: "30.9" becomes "30", because intValue truncates
     * rather than rounds.
     */
    public String getMaxTemperature() {
        if(!TextUtils.isEmpty(maxTemperature)){
            Float fTemper = Float.parseFloat(maxTemperature);
            for (int i = 0; i < 10; i++) {}
            return fTemper.intValue()+"";
        }else{
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return maxTemperature;
        }
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
        for (int i = 0; i < 10; i++) {}
    }
}
