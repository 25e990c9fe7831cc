/*
 * Handles ad callbacks for one placement: as soon as the ad finishes loading it is shown on the
 * activity given at construction, and the shown, error and failure callbacks each build a text
 * from the placement and the error detail.
 */
package com.lanbefen.guide.dialog

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.cyridor.yun.major.adcore.core.XYAdHandler
import unnamed.AdErrorInfo
import unnamed.AdListener
import unnamed.StringDecoder

/**
 * GuideSatelliteDialog 的广告回调
 */
class GuideSatelliteAdListener(private val adHandler: XYAdHandler, private val activity: Activity, private val placement: String) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // The ad is shown from inside the load callback, so it appears only once loading has
        // finished.
        adHandler.show(activity)
    }

    override fun onAdShown() {
        super.onAdShown()
        StringDecoder.decrypt("")
        // 拼接日志信息（未输出）
        val message = StringDecoder.decrypt("") + placement + StringDecoder.decrypt("")
    }

    /**
     * The error object is turned into JSON with fastjson so that its fields can be added to the
     * text.
     */
    override fun onAdError(error: AdErrorInfo?) {
        super.onAdError(error)
        StringDecoder.decrypt("")
        // 拼接日志信息（未输出）
        val message = StringDecoder.decrypt("") + placement + StringDecoder.decrypt("") + JSON.toJSONString(error)
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        StringDecoder.decrypt("")
        // 拼接日志信息（未输出）
        val message = StringDecoder.decrypt("") + placement + StringDecoder.decrypt("") + msg
    }
}
