/*
 * Stand-in for the ad SDK's global configuration (the in-house ad SDK is not rebuilt; there is no ad service
 * here): no launch page checker is set, debugging is off, there is no token; the channel is the app's, and the
 * commerce calls go to the purchase service stand-in, which refuses every order.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.xm.ark.base.services.function.FunctionInnerBuy
import com.xm.ark.base.services.function.common.CallBackErrorListener
import com.xm.ark.base.services.function.common.CallBackListener
import org.json.JSONArray

object AdGlobalConfig {
    @JvmStatic
    fun getConfig(): AdGlobalConfig = this

    @JvmStatic
    fun isDebugMode(): Boolean = false

    @JvmStatic
    fun getSpecialToken(): String = ""

    /** The class of the queue that holds work until the launch page is gone (none here). */
    fun getLaunchPageChecker(): Class<*>? = null

    /** The install channel (AppInfoUtils). */
    @JvmStatic
    fun getChannel(): String = AppInfoUtils.getChannelName(Utils.getApp())

    private var userId = ""

    @JvmStatic
    fun getInstance(): AdGlobalConfig = this

    /** The user id that the ad SDK's commerce calls go under. */
    @JvmStatic
    fun getUserId(): String = userId

    fun setUserId(id: String) {
        userId = id
    }

    /** Orders a commodity through the ad SDK's purchase service. */
    fun orderWithCommodity(
        config: FunctionInnerBuy.OrderConfig,
        listener: CallBackListener<FunctionInnerBuy.OrderResult>,
        errorListener: CallBackErrorListener
    ) = FunctionInnerBuy.getInstance().orderWithCommodity(config, listener, errorListener)

    /** Orders a renewal of the commodity (the payment key of [keyIndex]) through the ad SDK's purchase service. */
    fun orderWithCommodity(
        activity: Activity?,
        keyIndex: Int,
        config: FunctionInnerBuy.OrderConfig,
        listener: CallBackListener<*>,
        errorListener: CallBackErrorListener
    ) = FunctionInnerBuy.getInstance().orderWithCommodity(activity, keyIndex, config, listener, errorListener)

    fun queryCommodityList(listener: CallBackListener<JSONArray>, errorListener: CallBackErrorListener) =
        FunctionInnerBuy.getInstance().queryCommodityList(listener, errorListener)

    /** The ad style that the ad SDK gives the app; none is given in this build. */
    @JvmStatic
    fun getStyle(): String = ""

    /** Reports an ad-related event (to the log, see EventTracker). */
    @JvmStatic
    fun track(eventId: Int, value: String) {
        EventTracker.trackEvent(eventId.toString(), value)
    }

    /** Records an ad-related event (another name of [track]). */
    @JvmStatic
    fun record(eventId: Int, value: String) = track(eventId, value)
}
