/*
 * Groups the parts of a 40-day forecast response in one serializable object: a page index part, a
 * trend part, a list of per-item sub-responses, and scenic-spot details. Only the scenic-spot
 * field has accessors; the other three are read and written directly as public fields, and each
 * stays null until assigned.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

public class WForecast40DayWeathersBean implements Serializable {
    public W40PageIndexSubResponse pageIndexSubResponse;
    public W40TrendSubResponse trendSubResponse;
    public List<W40SubResponseBean> weatherSubResponseList;
    // 景区详情
    public ScenicSpotDetailBean scenicSpotDetailBean;

    public ScenicSpotDetailBean getScenicSpotDetailBean() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return scenicSpotDetailBean;
    }

    public void setScenicSpotDetailBean(ScenicSpotDetailBean scenicSpotDetailBean) {
        this.scenicSpotDetailBean = scenicSpotDetailBean;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
