package unnamed

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanbefen.database.bean.CityInfo

/** The app's Room database: the saved cities (CityInfoDao). */
@Database(entities = [CityInfo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun cityInfoDao(): CityInfoDao

    companion object {
        private var instance: AppDatabase? = null
        private var owner: Context? = null

        @JvmStatic
        @kotlin.jvm.Synchronized
        fun get(context: Context): AppDatabase {
            val app = context.applicationContext
            if (instance == null || owner !== app) {
                instance?.close()
                instance = Room.databaseBuilder(app, AppDatabase::class.java, "city_info.db").build()
                owner = app
            }
            return instance!!
        }
    }
}
