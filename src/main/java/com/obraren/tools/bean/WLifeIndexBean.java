/*
 * Describes one life index entry for one forecast date. It holds the type as text and as a numeric
 * id, the level as a number and as descriptive text, and a free description. These data fields are
 * public and also have plain getters and setters. The icon resource id is private, starts at 0,
 * and is reached only through setIconResId and getIconResId.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;

/**
 * 生活指数bean
 *
 */

public class WLifeIndexBean implements Serializable {
    public String indexDesc;
    public String indexType;
    public String indexLevelDesc;
    /**
     * Kept as raw text; nothing in this class parses it or checks its date format.
     */
    public String predictDate;
    /**
     * indexTypeId and indexLevel are primitives, so they read as 0 when never set, whereas the
     * String fields read as null.
     */
    public int indexTypeId;
    public int indexLevel;
    /**
     * Android never assigns 0 as a resource id, so the default 0 here means no icon has been set
     * yet.
     */
    private int iconResId = 0;

    /**
     * Only stores the id; nothing here checks that it refers to an existing drawable.
     */
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getIconResId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return iconResId;
    }

    public String getIndexDesc() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return indexDesc;
    }

    public void setIndexDesc(String indexDesc) {
        this.indexDesc = indexDesc;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getIndexType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getIndexLevelDesc() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return indexLevelDesc;
    }

    public void setIndexLevelDesc(String indexLevelDesc) {
        this.indexLevelDesc = indexLevelDesc;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getPredictDate() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return predictDate;
    }

    public void setPredictDate(String predictDate) {
        this.predictDate = predictDate;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getIndexTypeId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return indexTypeId;
    }

    public void setIndexTypeId(int indexTypeId) {
        this.indexTypeId = indexTypeId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getIndexLevel() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return indexLevel;
    }

    public void setIndexLevel(int indexLevel) {
        this.indexLevel = indexLevel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
