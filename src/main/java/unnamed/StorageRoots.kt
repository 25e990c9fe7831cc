package unnamed

import java.io.File

/** Another name of [RootProvider]. */
object StorageRoots {
    @JvmStatic
    fun root(): File = RootProvider.rootDir()
}
