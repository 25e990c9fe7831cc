/*
 * Tests MainModel against a local HTTP backend that is started fresh for each test and stopped in
 * tearDown. It covers loading the main tabs, answering from the cache when the server fails, and
 * picking the solar-term text from a served resource map by the current date. Each test tells the
 * backend what to answer, calls the model, and blocks in TestBackend.await until a callback has
 * set an AtomicReference. tearDown also returns Joda's clock to system time, because the
 * solar-term test fixes it.
 */
package com.quavafen.template.module.main.model;

import static org.junit.Assert.assertEquals;

import com.obraren.tools.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.LocalBackend;
import backend.TestBackend;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MainModelTest {
    private LocalBackend backend;
    private MainModel model;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        model = new MainModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Runs loadMainTabs and reduces the outcome to the tab titles. The failure callback stores an
     * empty list rather than leaving null, so the wait ends either way and a failure reads as no
     * tabs.
     */
    private List<String> loadTabTitles() throws InterruptedException {
        AtomicReference<List<String>> titles = new AtomicReference<>();
        model.loadMainTabs(tabs -> {
            List<String> names = new ArrayList<>();
            for (MainTabBean tab : tabs) names.add(tab.getTitle());
            titles.set(names);
            return Unit.INSTANCE;
        }, msg -> {
            titles.set(new ArrayList<>());
            return Unit.INSTANCE;
        });
        TestBackend.await(() -> titles.get() != null);
        return titles.get();
    }

    @Test
    public void servedTabsComeBackAndTheCacheAnswersWhenTheServerFails() throws Exception {
        backend.serve("[{\"title\":\"Weather\"},{\"title\":\"Calendar\"},{\"title\":\"News\"}]");
        assertEquals(List.of("Weather", "Calendar", "News"), loadTabTitles());

        // The second load gets an error status. The same three titles prove the answer came from
        // what the first load stored.
        backend.serve(500, "{\"msg\":\"down\"}");
        assertEquals(List.of("Weather", "Calendar", "News"), loadTabTitles());
    }

    @Test
    public void aFailureWithNothingCachedFails() throws Exception {
        backend.serve(500, "");
        // Nothing was stored before this failure, so the failure callback's empty list is what
        // comes back.
        assertEquals(List.of(), loadTabTitles());
    }

    @Test
    public void solarTermTextComesFromTheServedResourceMapOnSolarTermDays() throws Exception {
        backend.serve("{\"weatherResourceMap\":{\"solarTermsPicture\":[{\"modelValue\":\"\",\"modelDesc\":\"Winter solstice\"}]}}");
        // Fixes Joda's clock at one hour past the start of the given local day, so the model reads
        // that date as today.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(2026, 12, 21).toDateTimeAtStartOfDay().getMillis() + 3_600_000);
        assertEquals("Winter solstice", solarTerms());
        // Five days earlier is not the term's day, so the text comes back empty.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(2026, 12, 16).toDateTimeAtStartOfDay().getMillis() + 3_600_000);
        assertEquals("", solarTerms());
    }

    /**
     * Wraps the callback in CacheSolarTermsCallback and waits until a string arrives. An empty
     * string counts as an answer because only null keeps the wait going.
     */
    private String solarTerms() throws InterruptedException {
        AtomicReference<String> text = new AtomicReference<>();
        model.getNextSolarTerms(new CacheSolarTermsCallback(s -> {
            text.set(s);
            return Unit.INSTANCE;
        }));
        TestBackend.await(() -> text.get() != null);
        return text.get();
    }
}
