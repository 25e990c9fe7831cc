/*
 * Handles the load callbacks of one reward ad for RewardProcessActivity. The BooleanRef holders
 * are shared with the code that creates this listener, so flag changes are visible to both sides.
 * When the ad loads, the listener records that in adLoaded. It then shows the ad only if the
 * activity is still alive and shouldShow is set.
 */
package com.lanbefen.guide

import com.alibaba.fastjson.JSON
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.obraren.guide.RewardProcessActivity
import kotlin.jvm.internal.Ref
import unnamed.AdListener
import unnamed.AdResponse
import unnamed.StringDecoder

class RewardProcessAdListener(
    private val adLoaded: Ref.BooleanRef,
    private val activity: RewardProcessActivity,
    private val shouldShow: Ref.BooleanRef,
    private val adHandler: XYAdHandler,
    private val adTag: String,
) : AdListener() {

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        val tag = StringDecoder.lookup("")
        val log =
            StringDecoder.lookup("") + adTag + StringDecoder.lookup("") + msg

    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Set before the visibility check, so a caller can show the ad later when it loads while
        // the activity is not ready.
        adLoaded.element = true
        // Showing on a destroyed or finishing activity is avoided, and shouldShow lets the caller
        // suppress an ad that is no longer wanted.
        if (!activity.isDestroyed && !activity.isFinishing && shouldShow.element) {
            adHandler.show(activity)
        }
    }

    override fun onAdSuccess(rsp: AdResponse?) {
        super.onAdSuccess(rsp)
        val tag = StringDecoder.lookup("")
        val log = StringDecoder.lookup("") + adTag + StringDecoder.lookup("") + JSON.toJSONString(rsp)

    }

    override fun onAdClicked() {
        super.onAdClicked()
        val tag = StringDecoder.lookup("")
        val log =
            StringDecoder.lookup("") + adTag + StringDecoder.lookup("")

    }
}
