/*
 * Exercises the city page's cards one at a time under Robolectric. Each test builds a card through
 * CityWeatherAdapter's view-type factory, binds it at position 0 against the page set in setUp,
 * and reads the resulting views. A local test backend answers a card's request with the body
 * queued by serve, so a test queues the reply before creating or rebinding the card and then polls
 * with TestBackend.await until the asynchronous result lands. App-wide membership is reset in
 * tearDown and the per-city day flag in a finally block, so one test's state does not leak into
 * the next.
 */
package com.obraren.weather.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.lanbefen.weather.databinding.HolderSunMoonBinding;
import com.lanbefen.weather.databinding.HolderSunMoonHelloweatherBinding;
import com.lanbefen.weather.holder.moon.SunMoonHelloWeatherHolder;
import com.lanbefen.weather.holder.moon.SunMoonHolder;
import com.lanbefen.weather.holder.moon.SunMoonSeeNowWeatherHolder;
import com.nlf.calendar.Lunar;
import com.obraren.weather.holder.MainWeatherLivingMjHolder2;
import com.obraren.weather.view.SunMoonView;
import com.obraren.weather.MainWeather40DayCalendarHolder;
import com.obraren.weather.holder.rainprobability.RainProbabilityHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.CommodityRepoProvider;
import unnamed.RainProbabilityItem;
import java.util.List;
import com.lanbefen.weather.fragment.holder.PeripheryWeatherHolder;
import com.lanbefen.weather.fragment.holder.VipProHolder2;
import com.obraren.tools.bean.WForecast40DayWeathersBean;
import com.obraren.tools.bean.WPageDataBean;
import com.obraren.weather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.AdState;
import unnamed.CityCodeCache;

/** The weather home's cards that CityWeatherAdapter creates by view type, bound with a served page. */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherCardsTest {
    /**
     * Page bound in setUp: real-time sunrise and sunset for the sun cards, and three forecast days
     * whose highs (12, 15, 10) feed the life-index card's temperature difference and its dialog.
     */
    static final String PAGE = "{\"realTimeWeather\":{\"temperature\":\"21\",\"weatherType\":\"CLEAR_DAY\",\"weatherCustomDesc\":\"sunny\","
            + "\"sunriseTime\":\"06:30\",\"sunsetTime\":\"17:45\"},"
            + "\"forecast15DayWeathers\":{\"forecast15DayWeathers\":["
            + "{\"date\":\"2026-12-16\",\"dayTemperature\":{\"max\":12,\"min\":3},\"nightTemperature\":{\"max\":8,\"min\":3},\"temperature\":{\"max\":12,\"min\":3}},"
            + "{\"date\":\"2026-12-17\",\"dayTemperature\":{\"max\":15,\"min\":4},\"nightTemperature\":{\"max\":9,\"min\":4},\"temperature\":{\"max\":15,\"min\":4}},"
            + "{\"date\":\"2026-12-18\",\"dayTemperature\":{\"max\":10,\"min\":2},\"nightTemperature\":{\"max\":7,\"min\":2},\"temperature\":{\"max\":10,\"min\":2}}]}}";
    /**
     * Nearby-city reply of two entries; the nearby card's list is expected to show them in this
     * order, Xiaoshan then Yuhang.
     */
    static final String NEARBY = "[{\"cityName\":\"Xiaoshan\",\"dayWeatherCustomDesc\":\"light rain\",\"nightWeatherCustomDesc\":\"cloudy\","
            + "\"dayWeatherType\":\"RAIN\",\"nightWeatherType\":\"CLOUDY\",\"maxTemperature\":12,\"minTemperature\":5},"
            + "{\"cityName\":\"Yuhang\",\"dayWeatherCustomDesc\":\"sunny\",\"nightWeatherCustomDesc\":\"clear\","
            + "\"dayWeatherType\":\"CLEAR_DAY\",\"nightWeatherType\":\"CLEAR_NIGHT\",\"maxTemperature\":14,\"minTemperature\":4}]";

    private LocalBackend backend;
    private org.robolectric.android.controller.ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    /**
     * Adapter under test; setUp gives it city code 101210101 and the name Hangzhou, and that name
     * reappears in the life-index dialog text.
     */
    private CityWeatherAdapter adapter;
    /**
     * Detached parent for onCreateViewHolder; cards are inflated into it but never attached to the
     * activity's window.
     */
    private FrameLayout parent;

    @Before
    public void setUp() throws Exception {
        // Started before the activity and adapter exist, so it is already answering when the cards
        // send requests during binding.
        backend = TestBackend.start();
        // setup() drives the activity to resumed, giving the cards a live lifecycle owner and a
        // usable fragment manager.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        parent = new FrameLayout(activity);
        adapter = new CityWeatherAdapter("", activity);
        // Every card bound later reads this parsed page; the rain test replaces it with its own
        // pages through the same call.
        adapter.updateData(activity.getSupportFragmentManager(), JSON.parseObject(PAGE, WPageDataBean.class), "101210101", "Hangzhou", 0);
    }

    @After
    public void tearDown() {
        // Membership is app-wide; resetting it keeps the member set by the forty-day test from
        // unlocking cards in later tests.
        CommodityRepoProvider.membership.setMember(false);
        // the cards observe app-wide channels with the activity as owner: its end lets them go
        controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Binding is what starts a card's own request, which is why the tests queue a reply with
     * backend.serve before calling this.
     */
    RecyclerView.ViewHolder card(int viewType) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /**
     * Saves the names in order at slots 0, 1, 2… with code "10121010" plus the slot, so the second
     * name gets 101210101; from slot 10 on the code gains a digit.
     */
    static void saveCities(String... names) throws Exception {
        for (int i = 0; i < names.length; i++) {
            TestBackend.saveCity(i, names[i], "10121010" + i);
        }
    }

    /**
     * Reads a row without depending on layout: a fresh view-type-0 holder from the list's own
     * adapter is bound to the position, so the city text comes straight from the adapter's data.
     */
    private static String cityOfRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tv_city)).getText().toString();
    }

    @Test
    public void nearbyCitiesCardShowsTheServedCitiesWhenTheSecondSavedCityLiesInTheLocatedCity() throws Exception {
        saveCities("杭州市", "杭州市西湖区");
        // The located text is the two saved names joined by a space, so the second saved name lies
        // inside the located city; that is the case in which the card asks for nearby weather.
        CityCodeCache.instance.saveCache("杭州市 杭州市西湖区", "330106");
        backend.serve(NEARBY);
        RecyclerView.ViewHolder holder = card(37);
        assertTrue(holder instanceof PeripheryWeatherHolder);
        RecyclerView list = holder.itemView.findViewById(R.id.recycler_view);
        // The list fills only after the card's request returns, so wait for both served rows.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Xiaoshan", cityOfRow(list, 0));
        assertEquals("Yuhang", cityOfRow(list, 1));
    }

    @Test
    public void nearbyCitiesCardAsksNothingWhenTheSecondSavedCityIsElsewhereOrMissing() throws Exception {
        backend.serve(NEARBY);
        saveCities("杭州市", "宁波市", "北京");
        // the located text names one saved city only
        CityCodeCache.instance.saveCache("杭州市", "330106");
        RecyclerView list = card(37).itemView.findViewById(R.id.recycler_view);
        // the second city is saved but lies in another city
        CityCodeCache.instance.saveCache("杭州市 宁波市", "330106");
        RecyclerView other = card(37).itemView.findViewById(R.id.recycler_view);
        // a second city of two letters is compared as it is (its first three letters were taken with substring)
        CityCodeCache.instance.saveCache("杭州市 北京", "330106");
        RecyclerView shortName = card(37).itemView.findViewById(R.id.recycler_view);
        // Nothing is expected to arrive, so there is no count to poll for; the sleep leaves time
        // for any request the three cards might have sent before the lists are checked.
        Thread.sleep(500);
        TestBackend.await(() -> true);
        // All three lists stay empty although NEARBY was queued, so none of the three cards showed
        // the served cities.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, other.getAdapter().getItemCount());
        assertEquals(0, shortName.getAdapter().getItemCount());
    }

    @Test
    public void vipCardStaysBehindThePurchaseGate() {
        // View type 42 yields the VIP card.
        RecyclerView.ViewHolder holder = card(42);
        assertTrue(holder instanceof VipProHolder2);
        // the store answers no package and nobody is a member: the price text is the hidden (empty) one
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.price_view)).getText().toString());
        holder.itemView.findViewById(R.id.buy_button).performClick();
        // No started activity after the tap means the purchase gate kept the user on this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Two served indices; the headline is expected to carry the Daily entry (indexTypeId 20),
     * which here is also the first.
     */
    static final String INDICES = "[{\"indexTypeId\":20,\"indexType\":\"Daily\",\"indexLevelDesc\":\"fine\",\"indexDesc\":\"a fine day out\"},"
            + "{\"indexTypeId\":3,\"indexType\":\"UV\",\"indexLevelDesc\":\"strong\",\"indexDesc\":\"cover up\"}]";

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void lifeIndexCardShowsTheDayTheServedIndicesAndOpensTheDailyIndexDialog() throws Exception {
        backend.serve(INDICES);
        // View type 4 yields the life-index card.
        RecyclerView.ViewHolder holder = card(4);
        assertTrue(holder instanceof MainWeatherLivingMjHolder2);
        RecyclerView list = holder.itemView.findViewById(R.id.rv_index);
        // Wait until both served indices are rows in the inner list.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("a fine day out", text(holder, R.id.index_desc_view));
        // The lunar date is computed from the current date with the same calendar library, month
        // then 月 then day, so the check holds on whatever day the test runs.
        Lunar lunar = Lunar.fromDate(new Date());
        assertEquals(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), text(holder, R.id.lunar_date_view));
        // tomorrow's highest (15) against today's (12); the words around the number are hidden
        assertEquals("3", text(holder, R.id.temp_diff_view));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.index_block_view).getVisibility());

        // Tapping the headline shows a dialog; ShadowDialog.getLatestDialog returns the most
        // recently shown one.
        holder.itemView.findViewById(R.id.index_desc_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("a fine day out", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The range 4~15 matches the second forecast day in PAGE (min 4, max 15), and "sunny" is
        // the real-time description.
        assertEquals("Hangzhou sunny 4~15°", ((TextView) dialog.findViewById(R.id.tv_weather)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirm dismisses the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void lifeIndexCardAsksAgainAfterAFailureAndHidesTheBlockForAnEmptyList() throws Exception {
        // A 500 reply must leave the index list empty without breaking the bind.
        backend.serve(500, "{}");
        RecyclerView.ViewHolder holder = card(4);
        RecyclerView list = holder.itemView.findViewById(R.id.rv_index);
        // As in the nearby test, nothing arrives to poll for, so a short sleep gives the failed
        // request time to finish.
        Thread.sleep(300);
        TestBackend.await(() -> true);
        assertEquals(0, list.getAdapter().getItemCount());

        backend.serve("[]");
        // Rebinding the same holder sends the request again, this time answered with an empty
        // array.
        adapter.onBindViewHolder(holder, 0);
        // An empty list hides the index block, and the next line checks that its title is hidden
        // too.
        TestBackend.await(() -> holder.itemView.findViewById(R.id.index_block_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.index_block_title_view).getVisibility());
    }

    @Test
    public void lifeIndexCardAsksAgainAfterASuccessfulLoad() throws Exception {
        backend.serve(INDICES);
        RecyclerView.ViewHolder holder = card(4);
        RecyclerView list = holder.itemView.findViewById(R.id.rv_index);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // A second reply holding a single Daily entry.
        backend.serve("[{\"indexTypeId\":20,\"indexType\":\"Daily\",\"indexDesc\":\"stay in\"}]");
        // Rebinding after a successful load still asks the backend again rather than keeping the
        // first rows.
        adapter.onBindViewHolder(holder, 0);
        // The row count drops from 2 to 1 and the headline follows the new entry.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("stay in", text(holder, R.id.index_desc_view));
    }

    @Test
    public void sunMoonCardsShowSunriseAndSunsetThenMeetTheHiddenColours() {
        // the card the home lists: type 32 always ends on the Often style
        RecyclerView.ViewHolder often = card(32);
        // Type 32 shows the real-time sunrise and sunset from PAGE.
        assertEquals("06:30", text(often, R.id.tv_sunrise));
        assertEquals("17:45", text(often, R.id.tv_sunset));
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Built directly from its binding and bound through the adapter, so the adapter's sun-moon
        // branch runs on this holder type.
        SunMoonHolder sunMoon = new SunMoonHolder(HolderSunMoonBinding.inflate(inflater, parent, false));
        // the day length's colour is a hidden string: Color.parseColor("") fails after the times are shown
        assertThrows(RuntimeException.class, () -> adapter.onBindViewHolder(sunMoon, 0));
        // The times were set before the exception, so they stay on screen.
        assertEquals("06:30", text(sunMoon, R.id.tv_sunrise));
        assertEquals("17:45", text(sunMoon, R.id.tv_sunset));
        // The sun arc's progress stays between 0 and 1 whatever the current time.
        float progress = ((SunMoonView) sunMoon.itemView.findViewById(R.id.sun_view)).getProgress();
        assertTrue(progress >= 0f && progress <= 1f);

        // without realtime weather only the moon list is built: the phase table is hidden, so only today's row
        SunMoonHelloWeatherHolder hello = new SunMoonHelloWeatherHolder(HolderSunMoonHelloweatherBinding.inflate(inflater, parent, false));
        hello.bindSunMoonTimes(null, "Hangzhou");
        assertEquals(1, hello.getAdapter().getItemCount());
        SunMoonSeeNowWeatherHolder seeNow = new SunMoonSeeNowWeatherHolder(HolderSunMoonBinding.inflate(inflater, parent, false).getRoot());
        seeNow.bindSunMoon(null, "Hangzhou");
        // Bound with no real-time weather, the see-now holder leaves its sunrise text empty.
        assertEquals("", text(seeNow, R.id.sunrise_text));
    }

    @Test
    public void sunMoonHelloCardShowsTheDayLengthWhenItIsDayThere() {
        SunMoonHelloWeatherHolder hello = new SunMoonHelloWeatherHolder(HolderSunMoonHelloweatherBinding.inflate(LayoutInflater.from(activity), parent, false));
        // Marks Hangzhou as daytime in the shared per-city map so the day branch is taken; the
        // finally block removes the entry so other tests see the default.
        AdState.isDay().put("Hangzhou", true);
        try {
            // the times are read with a hidden (empty) seconds suffix: both come out alike, a day of 0 h 0 min
            assertThrows(RuntimeException.class, () -> hello.bindSunMoonTimes(adapter.pageData.realTimeWeather, "Hangzhou"));
        } finally {
            AdState.isDay().remove("Hangzhou");
        }
        // The duration text was written before the throw and reads 00.
        assertEquals("00", text(hello, R.id.duration_text));
        // The day branch also sets the background to ic_day_moon.
        assertEquals(R.drawable.ic_day_moon, shadowOf(hello.getBinding().backgroundView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void rainCardShowsTheServedMinuteRainInFiveMinuteMaximaAndMeetsTheHiddenHourPattern() throws Exception {
        // the minute rain of the next 12 minutes: two whole 5-minute blocks, the last two minutes are dropped
        backend.serve("[0.0,0.1,0.4,0.2,0.0,0.0,0.8,0.3,0.0,0.1,0.9,0.9]");
        // A page with an empty 24-hour list, so the first bind relies on the served minute rain
        // alone.
        WPageDataBean page = JSON.parseObject("{\"forecast24HourWeather\":{\"forecast24HourWeathers\":[]}}", WPageDataBean.class);
        adapter.updateData(activity.getSupportFragmentManager(), page, "101210101", "Hangzhou", 0);
        // The rain card is inflated by hand from its layout instead of through a view type, then
        // bound through the adapter.
        RainProbabilityHolder rain = new RainProbabilityHolder(LayoutInflater.from(activity).inflate(R.layout.holder_rain_probability, parent, false));
        adapter.onBindViewHolder(rain, 0);
        RecyclerView minutes = rain.itemView.findViewById(R.id.minute_recycler);
        // Twelve minutes make two whole five-minute blocks, hence two bars.
        TestBackend.await(() -> minutes.getAdapter().getItemCount() == 2);
        List<RainProbabilityItem> items = ((BaseQuickAdapter<RainProbabilityItem, ?>) minutes.getAdapter()).getData();
        // First block 0.0, 0.1, 0.4, 0.2, 0.0 has maximum 0.4; second block 0.0, 0.8, 0.3, 0.0,
        // 0.1 has maximum 0.8; the trailing 0.9, 0.9 form no bar.
        assertEquals(0.4, items.get(0).getValue(), 1e-9);
        assertEquals(0.8, items.get(1).getValue(), 1e-9);
        // each bar against the highest minute of all, the dropped last minutes included
        assertEquals(0.8 / 0.9, items.get(1).getRatio(), 1e-9);
        // The first bar starts selected.
        assertTrue(items.get(0).getSelected());

        // an hour of the 24-hour forecast: its time is read with a hidden (empty) pattern, which fails
        WPageDataBean hours = JSON.parseObject("{\"forecast24HourWeather\":{\"forecast24HourWeathers\":"
                + "[{\"date\":\"10:00\",\"precipitation\":1.5,\"precipitationProbability\":60}]}}", WPageDataBean.class);
        // Rebinding with one forecast hour at 10:00.
        adapter.updateData(activity.getSupportFragmentManager(), hours, "101210101", "Hangzhou", 0);
        // The ParseException escapes onBindViewHolder itself.
        assertThrows(java.text.ParseException.class, () -> adapter.onBindViewHolder(rain, 0));
    }

    /** 28 days of January 2027, each with the given fields. */
    private static String fortyDays(String fields) {
        StringBuilder days = new StringBuilder();
        // Day numbers below 10 get a leading zero, so every date has a two-digit day; a non-empty
        // fields argument must end with a comma because the date key is appended right after it.
        for (int i = 1; i <= 28; i++) {
            days.append(i > 1 ? "," : "").append("{").append(fields).append("\"date\":\"2027-01-").append(i < 10 ? "0" : "").append(i).append("\"}");
        }
        return days.toString();
    }

    @Test
    public void fortyDayCalendarCardIsLockedForNonMembersAndShowsTheServedIndexTexts() throws Exception {
        // Forty-day reply with both index texts and 28 days that carry no weather types.
        backend.serve("{\"pageIndexSubResponse\":{\"tempIndexDesc\":\"warmer than usual\",\"rainIndexDesc\":\"less rain\"},"
                + "\"weatherSubResponseList\":[" + fortyDays("") + "]}");
        // View type 12 yields the forty-day calendar card.
        RecyclerView.ViewHolder holder = card(12);
        assertTrue(holder instanceof MainWeather40DayCalendarHolder);
        // The served index text appearing marks the asynchronous load as bound.
        TestBackend.await(() -> "warmer than usual".equals(text(holder, R.id.tv_tempIndexDesc)));
        assertEquals("less rain", text(holder, R.id.tv_rainIndexDesc));
        // For a non-member the unlock overlay is shown.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.rl_iap_unlock).getVisibility());

        // loadBackground re-reads membership, so after the next call the overlay is gone.
        CommodityRepoProvider.membership.setMember(true);
        ((MainWeather40DayCalendarHolder) holder).loadBackground();
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.rl_iap_unlock).getVisibility());
    }

    @Test
    public void fortyDayCalendarCardBindsARefreshedForecastOnce() throws Exception {
        backend.serve("{\"pageIndexSubResponse\":{\"tempIndexDesc\":\"warmer\"},\"weatherSubResponseList\":[" + fortyDays("") + "]}");
        RecyclerView.ViewHolder holder = card(12);
        TestBackend.await(() -> "warmer".equals(text(holder, R.id.tv_tempIndexDesc)));
        ViewPager pager = holder.itemView.findViewById(R.id.fragment_container_viewpager);
        // A one-element array, so the lambda can count adapter swaps.
        int[] binds = {0};
        // The listener fires each time the pager's adapter is set, so the count tells how often a
        // forecast was put into the pager.
        pager.addOnAdapterChangeListener((view, oldAdapter, newAdapter) -> binds[0]++);
        backend.serve("{\"pageIndexSubResponse\":{\"tempIndexDesc\":\"colder\"},\"weatherSubResponseList\":[" + fortyDays("") + "]}");
        // Rebind after queuing a second reply with a different index text.
        adapter.onBindViewHolder(holder, 0);
        TestBackend.await(() -> "colder".equals(text(holder, R.id.tv_tempIndexDesc)));
        // The refreshed forecast is set into the pager exactly once.
        assertEquals(1, binds[0]);
    }

    @Test
    public void fortyDayCalendarBlockHidesOnTheFirstPageWhenTheNewDataHasNoHighlightedWeather() {
        // Created but not bound, so only bindForecast feeds it.
        MainWeather40DayCalendarHolder holder = (MainWeather40DayCalendarHolder) adapter.onCreateViewHolder(parent, 12);
        // the highlighted weather types are hidden strings (empty)
        MainWeather40DayCalendarHolder.Companion.bindForecast(holder, JSON.parseObject("{\"pageIndexSubResponse\":{},\"weatherSubResponseList\":["
                + fortyDays("\"dayWeatherType\":\"\",\"nightWeatherType\":\"\",") + "]}", WForecast40DayWeathersBean.class));
        // The first forecast's days carry the empty weather type, which counts as highlighted, so
        // the calendar block is visible.
        assertEquals(View.VISIBLE, holder.getBinding().llCalendar.getVisibility());
        // The second forecast omits the weather types altogether.
        MainWeather40DayCalendarHolder.Companion.bindForecast(holder, JSON.parseObject("{\"pageIndexSubResponse\":{},\"weatherSubResponseList\":["
                + fortyDays("") + "]}", WForecast40DayWeathersBean.class));
        ViewPager pager = holder.itemView.findViewById(R.id.fragment_container_viewpager);
        // Leaving the first page and coming back makes page 0 follow the newer forecast.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        assertEquals(View.GONE, holder.getBinding().llCalendar.getVisibility());
    }
}
