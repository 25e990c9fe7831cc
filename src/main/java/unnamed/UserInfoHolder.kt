/*
 * Caches the user info in memory and persists it as JSON in PrefsStore under one key.
 */
package unnamed

import com.obraren.tools.wechat.bean.UserInfo
import kotlin.jvm.JvmStatic

object UserInfoHolder {

    private var cachedUserInfo: UserInfo? = null
    private val userInfoKey = StringDecoder.lookup("")

    init {
        StringDecoder.lookup("")
    }

    @JvmStatic
    fun getUserInfo(): UserInfo? {
        // A missing or empty stored string leaves the cache null, so the store is read again on
        // the next call.
        if (null == cachedUserInfo) {
            val content = PrefsStore.getString(userInfoKey)
            cachedUserInfo = if (null == content || content.isEmpty()) {
                null
            } else {
                JsonHelper.fromJson(content, UserInfo::class.java)
            }
        }
        return cachedUserInfo
    }

    fun setUserInfo(userInfo: UserInfo?) {
        // The cache is set first, so later reads return this value without parsing.
        cachedUserInfo = userInfo
        PrefsStore.putString(userInfoKey, JsonHelper.toJson(userInfo))
    }

}
