/*
 * A single instance whose getters ask ServiceLocator on every call, so each returns whatever it
 * finds then, possibly null.
 */
package unnamed

import com.obraren.tools.arouter.IModuleVariantService
import com.obraren.tools.arouter.IModuleWidgetService

/** The module services under another name: ServiceLocator finds them. */
class ModuleServiceProvider private constructor() {
    fun getWidgetService(): IModuleWidgetService? = ServiceLocator.getModuleWidgetService()

    fun getVariantService(): IModuleVariantService? = ServiceLocator.getModuleVariantService()

    companion object {
        // Built once, when the class loads.
        private val instance = ModuleServiceProvider()

        @JvmStatic
        fun getInstance(): ModuleServiceProvider = instance
    }
}
