package unnamed

import com.obraren.tools.bean.OuterCommodityBean

/**
 * The user's membership and bought packages. Nothing is bought in this build (there is no store to buy from):
 * the user is not a member and holds no package until a purchase is recorded with [record].
 */
object CommodityRepoProvider {
    @JvmField
    var membership: MemberBean = MemberBean()

    private var commodities: OuterCommodityBean = OuterCommodityBean()

    @JvmStatic
    fun getCommodityBean(): MemberBean = membership

    /** The package bought for the given commodity id, or null. */
    @JvmStatic
    fun getCommodityBean(commodityId: String): OuterCommodityBean.OuterCommodityIdToPackageListBean? =
        commodities.outerCommodityIdToPackageList?.firstOrNull { it.outerCommodityId == commodityId }

    @JvmStatic
    fun record(bean: OuterCommodityBean) {
        commodities = bean
    }

    private val memberLiveData = androidx.lifecycle.MutableLiveData<MemberBean>()

    /** The membership as it changes (nothing is bought in this build, so it never changes). */
    fun getMemberLiveData(): androidx.lifecycle.LiveData<MemberBean> = memberLiveData
}
