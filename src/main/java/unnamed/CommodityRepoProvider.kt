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

    /** Asks for the membership again; with no store to buy from, it stays as recorded. */
    @JvmStatic
    fun refresh() {
    }

    /** Lets go of what a screen held of the repository (nothing is held between screens). */
    @JvmStatic
    fun release() {
    }

    /** The store's purchase packages: there is no store in this build, so the answer holds none. */
    @JvmStatic
    fun fetchPurchase(callback: (com.obraren.tools.bean.PurchaseBean) -> Unit) {
        callback(com.obraren.tools.bean.PurchaseBean())
    }

    /** The user's membership (as recorded: nobody is a member until a purchase is recorded). */
    @JvmStatic
    fun currentMember(): MemberBean = membership
}
