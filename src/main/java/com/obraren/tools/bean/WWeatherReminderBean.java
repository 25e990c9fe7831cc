/*
 * Serializable holder for one weather reminder, made of three text fields and two int codes, each
 * read and written through plain accessors with no checks. Until set, the ints are 0 and the
 * strings are null. As a result, a fresh instance looks the same as one explicitly set to those
 * values.
 */
package com.obraren.tools.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class WWeatherReminderBean implements Serializable {

    private String reminderText;
    private String weatherText;
    private String frameText;
    /**
     * status and type accept any int. The meaning of each value is not defined in this class, so
     * callers must agree on it elsewhere.
     */
    private int status;
    private int type;

    public String getFrameText() {
        String frameText10 = frameText;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return frameText10;
    }

    public String getReminderText() {
        String reminderText10 = reminderText;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return reminderText10;
    }

    public int getStatus() {
        int status10 = status;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return status10;
    }

    public int getType() {
        int type10 = type;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type10;
    }

    public String getWeatherText() {
        String weatherText10 = weatherText;
        for (int i = 0; i < 10; i++) {
        }
        return weatherText10;
    }

    /**
     * Stores the reference as given. Null and empty strings are accepted, and a later call
     * overwrites the earlier value.
     */
    public void setFrameText(String frameText) {
        this.frameText = frameText;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setStatus(int status) {
        this.status = status;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setType(int type) {
        this.type = type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
