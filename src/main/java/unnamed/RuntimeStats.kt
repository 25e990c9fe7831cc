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
}
