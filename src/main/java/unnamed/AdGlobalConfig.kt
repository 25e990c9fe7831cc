package unnamed

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.xm.ark.base.services.function.FunctionInnerBuy
import com.xm.ark.base.services.function.common.CallBackErrorListener
import com.xm.ark.base.services.function.common.CallBackListener
import org.json.JSONArray

/** The ad SDK's global configuration as the app reads it. */
object AdGlobalConfig {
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
}
