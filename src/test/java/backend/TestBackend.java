package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import unnamed.AppSettings;

/** Starts the local backend stand-in on 127.0.0.1 and points the app's backend setting at it. */
public final class TestBackend {
    private TestBackend() {
    }

    public static LocalBackend start() throws IOException {
        LocalBackend backend = LocalBackend.start();
        AppSettings.setBackendUrl(backend.url());
        return backend;
    }

    /** Runs the main looper until the condition holds (the network module answers on the main thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("no answer from the app within 10 s");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Saves a city (its display order, name and code) in the app's database, off the main thread as Room wants. */
    public static void saveCity(int order, String name, String code) throws Exception {
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            io.submit(() -> {
                com.lanbefen.database.bean.CityInfo city = new com.lanbefen.database.bean.CityInfo();
                city.pid = order;
                city.setName__cn(name);
                city.setCityCode(code);
                unnamed.AppDatabase.get(org.robolectric.RuntimeEnvironment.getApplication()).cityInfoDao().insertCityInfo(city);
            }).get();
        } finally {
            io.shutdown();
        }
    }
}
