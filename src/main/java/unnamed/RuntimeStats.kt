package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obraren.tools.bean.OuterCommodityBean

/** The user's membership and packages as the cards read them (CommodityRepoProvider holds them). */
object RuntimeStats {
    private val weatherLiveData = MutableLiveData<Any?>()
    private val vipLiveData = MutableLiveData<Any?>()

    /** Tells when the weather data changed for the whole app. */
    @JvmStatic
    fun getWeatherLiveData(): LiveData<Any?> = weatherLiveData

    /** Tells when the membership changed. */
    @JvmStatic
    fun getVipLiveData(): LiveData<Any?> = vipLiveData

    @JvmStatic
    fun getUserInfo(): MemberBean = CommodityRepoProvider.membership

    @JvmStatic
    fun getPackage(commodityId: String): OuterCommodityBean.OuterCommodityIdToPackageListBean? =
        CommodityRepoProvider.getCommodityBean(commodityId)

    /** Starts the purchase of a package; there is no store in this build, so it is only reported. */
    @JvmStatic
    fun reportPurchase(type: Int, commodityId: String?) {
        EventTracker.trackEvent("purchase", type.toString(), commodityId.toString())
    }

    /** The run-time values that the web pages ask for, and the membership as the pages change it. */
    @JvmField
    val stats = Stats()

    class Stats {
        private val liveData = MutableLiveData<MemberBean>()

        /** The value kept under [key] in the app's store ("" when there is none). */
        fun getStat(key: String): String = PrefsStore.getString(key, "")

        fun getLiveData(): MutableLiveData<MemberBean> = liveData

        fun getOuterCommodity(commodityId: String): OuterCommodityBean.OuterCommodityIdToPackageListBean? =
            CommodityRepoProvider.getCommodityBean(commodityId)
    }

    /** The order that is waiting for its payment, if any. */
    private var pendingOrder: Any? = null

    @JvmStatic
    fun setPendingOrder(order: Any?) {
        pendingOrder = order
    }

    /** After a paid order: the user's packages are asked of the backend again. */
    @JvmStatic
    fun reset() {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .enqueue(object : com.telravik.tool.network.response.IResponse<OuterCommodityBean> {
                override fun onSuccess(data: OuterCommodityBean?) {
                    if (data != null) CommodityRepoProvider.record(data)
                }

                override fun onFailure(code: String?, msg: String?) {}
            })
    }

    /** The app's weather data as it changes (the weather live data under the name the air-quality screen uses). */
    fun dataLiveData(): LiveData<Any?> = getWeatherLiveData()
}
