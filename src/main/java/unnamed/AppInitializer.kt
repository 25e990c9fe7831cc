/*
 * Runs one-time application setup. init uses the initialized flag as a guard, then hands
 * initModules to TaskScheduler, which reports config, initializes notifications, tracks an event,
 * registers the widget receiver, starts channel setup and, in debuggable builds, the step service.
 * initChannel maps the channel from ChannelUtils to a normalized value and records it with
 * PackageUnlockGuard. initSdk assembles SdkParams through buildSdkParams and passes them to
 * SdkInitializer. The flag is shared with markInitialized, so calling markInitialized(false) lets
 * init run again.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import cn.dallanor.widget.receiver.WidgetReceiver
import com.espou.bankru.R
import com.beldavik.template.module.launch.AliasMainActivity
import com.beldavik.template.module.launch.LaunchActivity

object AppInitializer {

    @JvmField
    var initialized = false

    @JvmStatic
    fun init(application: Application?) {
        if (initialized) return
        // A null application returns without setting the flag, so a later call with a real
        // application can still run.
        application ?: return
        // The flag is set before scheduling, so a second init that arrives before initModules runs
        // is still rejected.
        markInitialized(true)

        TaskScheduler.schedule {
            initModules(application)
        }
    }

    @JvmStatic
    fun initChannel(application: Application?) {
        application ?: return
        val rawChannel = ChannelUtils.getChannel(application)
        // The branches are compared against rawChannel in order, the first match wins, and any
        // value that matches none takes the else branch.
        val normalizedChannel = when (rawChannel) {
            StringDecoder.lookup("") -> StringDecoder.lookup("")
            StringDecoder.lookup("") -> ""
            StringDecoder.lookup("") -> ""
            StringDecoder.lookup("") -> ""
            else -> StringDecoder.lookup("")
        }
        PackageUnlockGuard.recordPackage(normalizedChannel)
        // If the key stored after recording equals the empty string, a second value is recorded
        // over it.
        if (DataUtils.isEqual(
                PackageUnlockGuard.getStoredKey(),
                ""
            )
        ) {
            PackageUnlockGuard.recordPackage(StringDecoder.lookup(""))
        }
        StringDecoder.lookup("")
        val entryTitle = StringDecoder.lookup("") +
            rawChannel +
            StringDecoder.lookup("") +
            PackageUnlockGuard.getStoredKey()
    }

    @JvmStatic
    fun initModules(application: Application) {
        EventReporter.report(ConfigSource.getConfig())

        ServiceLocator.getServices().getNotificationService()?.init(application)
        EventTracker.trackEvent(StringDecoder.lookup(""))

        WidgetReceiver.register(application)
        ChannelInitializer.start(application)

        // The step service is started only when BuildChecker reports a debuggable build.
        if (BuildChecker.isDebuggable()) {
            ServiceLocator.getServices().getStepService()?.start(application)
        }
    }

    fun markInitialized(value: Boolean) {
        initialized = value
    }

    fun initSdk(application: Application?) {
        // buildSdkParams runs first, so every initSdk call also reassigns GlobalConfig.configKey.
        SdkInitializer.init(application, buildSdkParams(application))
    }

    @SuppressLint("SuspiciousIndentation")
    fun buildSdkParams(application: Application?): SdkParams {
        GlobalConfig.configKey = StringDecoder.lookup("")
        val launchActivities: MutableList<Class<*>> = ArrayList()
        // LaunchActivity is both the only entry in this list and the single launch activity set
        // further down.
        launchActivities.add(LaunchActivity::class.java)
        val builder = SdkParams.Builder()
        builder.setProductId(StringDecoder.lookup(""))
        builder.setLogEnabled(false)
        builder.setEnvironment(1)
        builder.setAppName(StringDecoder.lookup(""))
        builder.setAppKey(StringDecoder.lookup(""))
        builder.setAppSecret(StringDecoder.lookup(""))
        builder.setWxAppId(StringDecoder.lookup(""))
        builder.setWxSecret(StringDecoder.lookup(""))
        builder.setUserAgreementUrl(agreementUrl(false))
        builder.setPrivacyPolicyUrl(agreementUrl(true))
        builder.setAdAppId(StringDecoder.lookup(""))
        builder.setAdAppKey(StringDecoder.lookup(""))
        builder.setAppIcon(R.mipmap.ic_launcher)
        builder.setCrashReportId(StringDecoder.lookup(""))
        builder.setAnalyticsKey(StringDecoder.lookup(""))
        builder.setAnalyticsChannel(StringDecoder.lookup(""))
        builder.setPushAppId(StringDecoder.lookup(""))
        builder.setPushAppKey("")
        builder.setPushAppSecret("")
        builder.setFileProviderAuthority(StringDecoder.lookup(""))
        builder.setLaunchActivities(launchActivities)
        builder.setFlavor(StringDecoder.lookup(""))
        builder.setAppVersionName(StringDecoder.lookup(""))
        builder.setLaunchActivity(LaunchActivity::class.java)
        builder.setMainActivity(AliasMainActivity::class.java)
        builder.setAppDesc(StringDecoder.lookup(""))
        // Test mode is on only when AppInfoUtils reports a channel name equal to the looked-up
        // value.
        builder.setTestMode(
            DataUtils.isEqual(
                AppInfoUtils.getChannelName(application),
                StringDecoder.lookup("")
            )
        )
        builder.setAutoInit(true)
        return builder.build()
    }

    fun agreementUrl(privacy: Boolean): String {
        return StringDecoder.lookup("")
    }

    @JvmStatic
    fun setupConfig(application: Application?) {
    }
}
