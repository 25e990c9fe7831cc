/*
 * Looks up module services through ARouter by interface on every call, with no caching.
 * getServices, getInstance and current return this same object, and findService is
 * getWallpaperService under another name.
 */
package unnamed

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/** Finds the app's module services (ARouter providers); null where no module provides one. */
object ServiceLocator {
    @JvmStatic
    fun getServices(): ServiceLocator = this

    /**
     * ARouter returns null when no provider implements the interface, so callers must check for
     * null before calling init.
     */
    fun getNotificationService(): INotificationService? = ARouter.getInstance().navigation(INotificationService::class.java)

    fun getStepService(): IStepService? = ARouter.getInstance().navigation(IStepService::class.java)

    /**
     * An implementation is also an ARouter IProvider, so ARouter calls its init(Context) when the
     * provider is first fetched; that call is separate from this init(Application).
     */
    interface INotificationService : IProvider {
        fun init(application: Application)
    }

    interface IStepService : IProvider {
        fun start(application: Application)
    }

    @JvmStatic
    fun getInstance(): ServiceLocator = this

    /**
     * Like the other lookups, this returns null when no module provides the service.
     */
    @JvmStatic
    fun getModuleWidgetService(): com.obraren.tools.arouter.IModuleWidgetService? =
        ARouter.getInstance().navigation(com.obraren.tools.arouter.IModuleWidgetService::class.java)

    @JvmStatic
    fun getModuleVariantService(): com.obraren.tools.arouter.IModuleVariantService? =
        ARouter.getInstance().navigation(com.obraren.tools.arouter.IModuleVariantService::class.java)

    @JvmStatic
    fun getWallpaperService(): com.obraren.tools.arouter.IModuleLWallpaperService? =
        ARouter.getInstance().navigation(com.obraren.tools.arouter.IModuleLWallpaperService::class.java)

    @JvmStatic
    fun current(): ServiceLocator = this

    /** The live-wallpaper module's service, the one the voice screen reports to; null where no module provides it. */
    fun findService(): com.obraren.tools.arouter.IModuleLWallpaperService? = getWallpaperService()
}
