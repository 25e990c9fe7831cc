package unnamed

/** The user's ad setting: only members are free of ads (nobody is a member in this build, see CommodityRepoProvider). */
class PreferenceHolder private constructor() {
    val isAdFree: Boolean
        get() = CommodityRepoProvider.membership.isMember

    companion object {
        private val instance = PreferenceHolder()

        @JvmStatic
        fun getInstance(): PreferenceHolder = instance
    }
}
