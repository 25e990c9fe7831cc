/*
 * Each test points the app at a fresh local backend and stops it afterwards. The helpers serve a
 * JSON resource map, call WidgetModel, and run the main looper until its callbacks have answered.
 * One test checks that the day's solar term comes back with its type and picture URL, or empty
 * strings when the map lacks it. The other checks that two overlapping fetches are both answered,
 * and that a failed fetch gives null to both.
 */
package cn.dallanor.widget.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.util.LunarUtil;
import com.obraren.tools.bean.WeatherResourceMapBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.LocalBackend;
import backend.TestBackend;
import kotlin.Unit;

/** The widget's solar-term picture: the resource map from the backend, the solar term of the day and its picture. */
@RunWith(RobolectricTestRunner.class)
public class WidgetModelTest {
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * map("a", "b") gives two entries with modelValue "type-a", modelDesc "a" and downloadUrl
     * "pictures/a.png" (and the same for b), comma-joined under
     * weatherResourceMap.solarTermsPicture.
     */
    private static String map(String... names) {
        StringBuilder entries = new StringBuilder();
        for (String name : names) {
            entries.append(entries.length() == 0 ? "" : ",").append("{\"modelValue\":\"type-").append(name)
                    .append("\",\"modelDesc\":\"").append(name).append("\",\"downloadUrl\":\"pictures/").append(name).append(".png\"}");
        }
        return "{\"weatherResourceMap\":{\"solarTermsPicture\":[" + entries + "]}}";
    }

    private static String[] nextSolarTerm() throws InterruptedException {
        AtomicReference<String[]> term = new AtomicReference<>();
        // The callback is a Kotlin function, so the Java lambda must return Unit.INSTANCE. The
        // AtomicReference carries the answer from the callback to the waiting loop.
        WidgetModel.INSTANCE.getNextSolarTerms((desc, type) -> {
            term.set(new String[]{desc, type});
            return Unit.INSTANCE;
        });
        TestBackend.await(() -> term.get() != null);
        return term.get();
    }

    private static List<WeatherResourceMapBean> fetchTwice() throws InterruptedException {
        List<WeatherResourceMapBean> answers = new ArrayList<>();
        // Both calls are made before any waiting, so the second is issued while the first request
        // is still on its way.
        for (int i = 0; i < 2; i++) {
            WidgetModel.INSTANCE.fetchWeatherResourceMap(bean -> {
                answers.add(bean);
                return Unit.INSTANCE;
            });
        }
        TestBackend.await(() -> answers.size() == 2);
        return answers;
    }

    @Test
    public void theSolarTermOfTheDayComesWithItsTypeAndPictureFromTheServedMap() throws Exception {
        Lunar.fromDate(new Date()); // lunar-java puts the solar terms' names in its table on first use
        // Serving every solar-term name ensures the next term has an entry, whatever day the test
        // runs.
        backend.serve(map(LunarUtil.JIE_QI));
        String[] term = nextSolarTerm();
        assertTrue(term[0], Arrays.asList(LunarUtil.JIE_QI).contains(term[0]));
        assertEquals("type-" + term[0], term[1]);
        WeatherResourceMapBean served = fetchTwice().get(0);
        assertEquals("pictures/" + term[0] + ".png", WidgetModel.INSTANCE.getSolarTermsPictureUrl(served, term[1]));

        // a map without that solar term: no type, so no picture
        backend.serve(map("none"));
        term = nextSolarTerm();
        // With map("none"), the term's name is not in the map, so its type is the empty string and
        // its picture URL is empty too.
        assertEquals("", term[1]);
        assertEquals("", WidgetModel.INSTANCE.getSolarTermsPictureUrl(fetchTwice().get(0), term[1]));
    }

    @Test
    public void aRequestOnItsWayAnswersTheCallsMadeMeanwhileAndAFailureAnswersNothing() throws Exception {
        backend.serve(map("冬至"));
        List<WeatherResourceMapBean> answers = fetchTwice();
        for (WeatherResourceMapBean answer : answers) {
            assertEquals("冬至", answer.getWeatherResourceMap().getSolarTermsPicture().get(0).getModelDesc());
        }

        // The backend answers with status 500 and an empty body.
        backend.serve(500, "");
        answers = fetchTwice();
        assertNull(answers.get(0));
        assertNull(answers.get(1));
    }
}
