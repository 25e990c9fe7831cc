/*
 * Room database of the saved cities and the smart-notify cities, shared through get and handing
 * out its DAOs. Its schema is version 2: a version-1 file is upgraded in place by MIGRATION_1_2.
 */
package unnamed

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanbefen.database.bean.CityInfo

/** The app's Room database: the saved cities (CityInfoDao); from version 2 the smart-notify cities (SmartDao). */
@Database(entities = [CityInfo::class, SmartEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun cityInfoDao(): CityInfoDao

    companion object {
        private var instance: AppDatabase? = null
        private var owner: Context? = null

        @JvmStatic
        @kotlin.jvm.Synchronized
        fun get(context: Context): AppDatabase {
            val app = context.applicationContext
            // The database is reopened only when none is held or a different application context
            // asks. The old one is closed first, so the earlier connection to city_info.db does
            // not stay open beside the new one.
            if (instance == null || owner !== app) {
                instance?.close()
                instance = Room.databaseBuilder(app, AppDatabase::class.java, "city_info.db").addMigrations(MIGRATION_1_2).build()
                owner = app
            }
            return instance!!
        }

        /** Version 2 adds the smart-notify cities. */
        private val MIGRATION_1_2 = object : androidx.room.migration.Migration(1, 2) {
            override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                // Creates the smart-notify table on upgrade. IF NOT EXISTS lets this run on a file
                // that already has it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `smartentity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`cityName` TEXT, `areaCode` TEXT, `cityCode` TEXT, `type` INTEGER NOT NULL)")
            }
        }
    }

    abstract fun smartDao(): SmartDao
}
