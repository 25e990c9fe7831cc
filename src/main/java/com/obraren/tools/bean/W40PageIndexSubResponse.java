/*
 * Holds two text descriptions, one for rain and one for temperature, each set and read through a
 * plain accessor pair with no parsing or checks. Both start as null and are written along with the
 * object under Java serialization, since the class implements Serializable.
 */
package com.obraren.tools.bean;

import java.io.Serializable;

/**
 * 天气类型二级界面：降雨天气二级，温度天气二级接口实体类
 */
public class W40PageIndexSubResponse implements Serializable {

    /**
     * The two descriptions are independent, so a response may carry one and leave the other null.
     */
    private String rainIndexDesc;
    private String tempIndexDesc;

    public String getRainIndexDesc() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rainIndexDesc;
    }

    public void setRainIndexDesc(String rainIndexDesc) {
        this.rainIndexDesc = rainIndexDesc;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getTempIndexDesc() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tempIndexDesc;
    }

    public void setTempIndexDesc(String tempIndexDesc) {
        this.tempIndexDesc = tempIndexDesc;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
