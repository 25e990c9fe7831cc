/*
 * Holds minute-level precipitation data as three lists of doubles: probabilities, precipitation
 * amounts and a two-hour precipitation series. The fields are private and are reached only through
 * getters and setters, which pass the list references straight through.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

/**
 * 分时降水
 */

public class WRainProbabilityBean implements Serializable{
    /**
     * Each list is null until set. Nothing here requires the three lists to have equal lengths or
     * limits their values to any range.
     */
    private List<Double> probability;
    private List<Double> precipitation;
    private List<Double> precipitation2h;

    public List<Double> getProbability() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return probability;
    }

    /**
     * Stores the reference itself, so the caller and this bean share one list, and edits made by
     * either are seen by both.
     */
    public void setProbability(List<Double> probability) {
        this.probability = probability;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public List<Double> getPrecipitation() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return precipitation;
    }

    public void setPrecipitation(List<Double> precipitation) {
        this.precipitation = precipitation;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public List<Double> getPrecipitation2h() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return precipitation2h;
    }

    public void setPrecipitation2h(List<Double> precipitation2h) {
        this.precipitation2h = precipitation2h;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
