/*
 * Builds a version-1 city database file by hand with plain SQLite, holding one saved city, then
 * opens it through AppDatabase.get, which must bring it to version 2. The test checks that the
 * saved row survives and that the smart-notify DAO can insert an entity and find it by city code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

/** A version-1 database (saved cities only) keeps its cities when version 2 adds the smart-notify cities. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseMigrationTest {

    @Test
    public void version1KeepsItsCitiesAndGetsTheSmartNotifyTable() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // openOrCreateDatabase with a file path does not create missing directories, so the
        // databases folder is made first.
        app.getDatabasePath("city_info.db").getParentFile().mkdirs();
        try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("city_info.db"), null)) {
            v1.execSQL("CREATE TABLE IF NOT EXISTS `cityinfo` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, "
                    + "`cityCode` TEXT, `name__cn` TEXT, `district_cn` TEXT, `province` TEXT, `latitude` TEXT, `longitude` TEXT, "
                    + "`mixTemperature` TEXT, `maxTemperature` TEXT, `weather` TEXT)");
            v1.execSQL("INSERT INTO cityinfo (pid, cityCode, name__cn) VALUES (0, '101210101', 'Hangzhou')");
            // Stamping version 1 makes the next open run the migration. The try-with-resources
            // closes the file before AppDatabase opens it.
            v1.setVersion(1);
        }
        // Runs the checks on a separate thread and waits with get(). get() rethrows an assertion
        // failure from that thread wrapped in an ExecutionException, so the test still fails.
        Executors.newSingleThreadExecutor().submit(() -> {
            AppDatabase db = AppDatabase.get(app);
            assertEquals("Hangzhou", db.cityInfoDao().getAll().get(0).getName__cn());
            SmartEntity city = new SmartEntity();
            city.setCityCode("101210101");
            db.smartDao().insert(city);
            // Finding the inserted entity by its city code shows the new table accepts writes
            // after the migration.
            assertEquals(4, db.smartDao().findByCityCode("101210101").getType());
        }).get();
    }
}
