package unnamed

/** What the app knows of the user while it runs. */
object RuntimeStats {
    /** The user's membership (see [CommodityRepoProvider]). */
    @JvmStatic
    fun getUserInfo(): MemberBean = CommodityRepoProvider.membership
}
