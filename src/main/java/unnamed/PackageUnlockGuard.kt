/*
 * Decides whether a guide should be shown to a non-member by combining membership, device ROM and
 * build checks, two once-per-day timestamps and a payment commodity lookup, most of them read
 * through PrefsStore. Callers go through canShowGuide or shouldShowGuide, which calls isOtherRom
 * and isNeverShowAgain in turn. recordPackage and setDismissed write preference values through the
 * same store.
 */
package unnamed

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.obraren.tools.bean.OuterCommodityBean

object PackageUnlockGuard {

    /**
     * Packages listed here skip shouldShowGuide's never-show-again and debug or internal build
     * checks, so they reach true once the earlier checks pass.
     */
    @JvmField
    val ignoredPackages: ArrayList<String> = ListFactory.createList(
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
        StringDecoder.lookup(""),
    )

    fun recordPackage(value: String) {
        PrefsStore.putString(StringDecoder.lookup(""), value)
    }

    /**
     * Same as shouldShowGuide(false), so the never-show-again and build checks apply to every
     * package not in ignoredPackages.
     */
    fun canShowGuide(): Boolean {
        return shouldShowGuide(false)
    }

    /**
     * Runs its checks in a fixed order, and the first one that fails returns false: member,
     * isOtherRom, two daily timestamps, then the payment commodity.
     */
    fun shouldShowGuide(overrideOther: Boolean): Boolean {
        val bean = CommodityRepoProvider.getCommodityBean()
        if (bean.isMember()) return false

        val other = isOtherRom()

        if (!other) return false

        // A stored timestamp from today blocks the guide for the rest of that day. The default 0L
        // is the epoch, so an unset value never blocks.
        if (TimeUtils.isToday(PrefsStore.getLong(StringDecoder.lookup(""), 0L))) {
            StringDecoder.lookup("")
            StringDecoder.lookup("")
            return false
        }
        if (TimeUtils.isToday(PrefsStore.getLong(StringDecoder.lookup(""), 0L))) {
            StringDecoder.lookup("")
            StringDecoder.lookup("")
            return false
        }

        val paymentBean: OuterCommodityBean.OuterCommodityIdToPackageListBean? =
                CommodityRepoProvider.getCommodityBean(StringDecoder.lookup(""))

        // A valid commodity ends the check with false. A null bean takes the else branch, just
        // like an invalid one.
        if (paymentBean?.isValid() == true) {
            StringDecoder.lookup("")
            StringDecoder.lookup("")
            return false
        } else {
            // overrideOther set to true skips this block entirely, so the result is true
            // regardless of the stored flag or build type.
            if (!ignoredPackages.contains(AppConfigProvider.getAppConfig().getPackageName()) && !overrideOther) {
                StringDecoder.lookup("")
                StringDecoder.lookup("") + isNeverShowAgain()
                // isNeverShowAgain defaults to true, so unless false has been stored, this returns
                // false for non-ignored packages.
                if (isNeverShowAgain() || BuildChecker.isDebugBuild() || BuildChecker.isInternalBuild()) return false
            }
            return true
        }
    }

    fun setDismissed(dismissed: Boolean) {
        PrefsStore.putBoolean(StringDecoder.lookup(""), dismissed)
    }

    /**
     * Returns true when nothing has been stored under the key.
     */
    fun isNeverShowAgain(): Boolean {
        return PrefsStore.getBoolean(StringDecoder.lookup(""), true)
    }

    fun getStoredKey(): String {
        return PrefsStore.getString(StringDecoder.lookup(""), StringDecoder.lookup(""))
    }

    fun isBlocked(): Boolean {
        return false
    }

    fun isOtherRom(): Boolean {
        var isOtherRom: Boolean
        val packageName = AppConfigProvider.getAppConfig().getPackageName()
        // Only one path yields false: the package equals the looked-up name, one of the listed
        // ROMs or ReviewGate is on, the build is internal, and CountHolder.count() is 3 or less.
        // Every other combination, including any other package name, gives true. For example, on
        // that path a count of 3 gives false and a count of 4 gives true.
        isOtherRom =
                if (packageName == StringDecoder.lookup("")) {
                    if (RomUtils.isOppo() || RomUtils.isVivo() || RomUtils.isXiaomi() || RomUtils.isHuawei() || ReviewGate.isEnabled()) {
                        if (BuildChecker.isInternalBuild()) {
                            // Internal builds only pass once the counter exceeds 3
                            if (CountHolder.count() > 3) {
                                StringDecoder.lookup("")
                                StringDecoder.lookup("") + CountHolder.count() + StringDecoder.lookup("")
                                true
                            } else {
                                StringDecoder.lookup("")
                                StringDecoder.lookup("") + CountHolder.count() + StringDecoder.lookup("")
                                false
                            }
                        } else {
                            StringDecoder.lookup("")
                            StringDecoder.lookup("")
                            true
                        }
                    } else {
                        StringDecoder.lookup("")
                        StringDecoder.lookup("")
                        true
                    }
                } else true
        return isOtherRom
    }
}
