/*
 * Stand-in for the ad SDK's start-up parameters (the in-house ad SDK, com.xm.ark / com.cyridor.yun, is not
 * rebuilt). The builder keeps what the app sets; SdkInitializer hands it to nobody.
 */
package unnamed

/**
 * Collects start-up settings in a builder: each setter stores its argument under its own fixed key
 * in an insertion-ordered map, calling a setter again replaces the earlier value, and build hands
 * that same map to the new params, where values exposes it.
 */
class SdkParams private constructor(val values: Map<String, Any?>) {
    class Builder {
        private val values = LinkedHashMap<String, Any?>()
        fun setProductId(value: String) = apply { values["productId"] = value }
        fun setLogEnabled(value: Boolean) = apply { values["logEnabled"] = value }
        fun setEnvironment(value: Int) = apply { values["environment"] = value }
        fun setAppName(value: String) = apply { values["appName"] = value }
        fun setAppKey(value: String) = apply { values["appKey"] = value }
        fun setAppSecret(value: String) = apply { values["appSecret"] = value }
        fun setWxAppId(value: String) = apply { values["wxAppId"] = value }
        fun setWxSecret(value: String) = apply { values["wxSecret"] = value }
        fun setUserAgreementUrl(value: String) = apply { values["userAgreementUrl"] = value }
        fun setPrivacyPolicyUrl(value: String) = apply { values["privacyPolicyUrl"] = value }
        fun setAdAppId(value: String) = apply { values["adAppId"] = value }
        fun setAdAppKey(value: String) = apply { values["adAppKey"] = value }
        fun setAppIcon(value: Int) = apply { values["appIcon"] = value }
        fun setCrashReportId(value: String) = apply { values["crashReportId"] = value }
        fun setAnalyticsKey(value: String) = apply { values["analyticsKey"] = value }
        fun setAnalyticsChannel(value: String) = apply { values["analyticsChannel"] = value }
        fun setPushAppId(value: String) = apply { values["pushAppId"] = value }
        fun setPushAppKey(value: String) = apply { values["pushAppKey"] = value }
        fun setPushAppSecret(value: String) = apply { values["pushAppSecret"] = value }
        fun setFileProviderAuthority(value: String) = apply { values["fileProviderAuthority"] = value }
        fun setLaunchActivities(value: List<Class<*>>) = apply { values["launchActivities"] = value }
        fun setFlavor(value: String) = apply { values["flavor"] = value }
        fun setAppVersionName(value: String) = apply { values["appVersionName"] = value }
        fun setLaunchActivity(value: Class<*>) = apply { values["launchActivity"] = value }
        fun setMainActivity(value: Class<*>) = apply { values["mainActivity"] = value }
        fun setAppDesc(value: String) = apply { values["appDesc"] = value }
        fun setTestMode(value: Boolean) = apply { values["testMode"] = value }
        fun setAutoInit(value: Boolean) = apply { values["autoInit"] = value }
        fun build() = SdkParams(values)
    }
}
