package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lanbefen.database.bean.CityInfo;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.TestBackend;

/** CityLocator gives its caller a city: the given one, else (no location permission here) the first saved city. */
@RunWith(RobolectricTestRunner.class)
public class CityLocatorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<CityInfo> answers = new ArrayList<>();

    private void locate(CityInfo given) {
        CityLocator.INSTANCE.locate(app, given, city -> {
            answers.add(city);
            return Unit.INSTANCE;
        });
    }


    @Test
    public void theGivenCityAtOnceElseTheFirstSavedCity() throws Exception {
        CityInfo given = new CityInfo();
        given.setName__cn("杭州");
        locate(given);
        assertEquals(1, answers.size());
        assertSame(given, answers.get(0));

        // the location permission (its name is hidden) is not granted: the first saved city of the database
        TestBackend.saveCity(1, "上海", "101020100");
        TestBackend.saveCity(0, "北京", "101010100");
        locate(null);
        TestBackend.await(() -> answers.size() == 2);
        assertEquals("北京", answers.get(1).getName__cn());
    }

    @Test
    public void withNoSavedCityTheCallerIsNotAnswered() throws Exception {
        locate(null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answers.isEmpty());
    }
}
