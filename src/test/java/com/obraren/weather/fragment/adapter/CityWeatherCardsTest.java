package com.obraren.weather.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lanbefen.database.bean.CityInfo;
import com.lanbefen.weather.fragment.holder.PeripheryWeatherHolder;
import com.lanbefen.weather.fragment.holder.VipProHolder2;
import com.obraren.tools.bean.WPageDataBean;
import com.obraren.weather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.AppDatabase;
import unnamed.CityCodeCache;

/** The weather home's cards that CityWeatherAdapter creates by view type, bound with a served page. */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherCardsTest {
    static final String PAGE = "{\"realTimeWeather\":{\"temperature\":\"21\",\"weatherType\":\"CLEAR_DAY\","
            + "\"sunriseTime\":\"06:30\",\"sunsetTime\":\"17:45\"},"
            + "\"forecast15DayWeathers\":{\"forecast15DayWeathers\":["
            + "{\"date\":\"2026-12-16\",\"dayTemperature\":{\"max\":12,\"min\":3},\"nightTemperature\":{\"max\":8,\"min\":3},\"temperature\":{\"max\":12,\"min\":3}},"
            + "{\"date\":\"2026-12-17\",\"dayTemperature\":{\"max\":15,\"min\":4},\"nightTemperature\":{\"max\":9,\"min\":4},\"temperature\":{\"max\":15,\"min\":4}},"
            + "{\"date\":\"2026-12-18\",\"dayTemperature\":{\"max\":10,\"min\":2},\"nightTemperature\":{\"max\":7,\"min\":2},\"temperature\":{\"max\":10,\"min\":2}}]}}";
    static final String NEARBY = "[{\"cityName\":\"Xiaoshan\",\"dayWeatherCustomDesc\":\"light rain\",\"nightWeatherCustomDesc\":\"cloudy\","
            + "\"dayWeatherType\":\"RAIN\",\"nightWeatherType\":\"CLOUDY\",\"maxTemperature\":12,\"minTemperature\":5},"
            + "{\"cityName\":\"Yuhang\",\"dayWeatherCustomDesc\":\"sunny\",\"nightWeatherCustomDesc\":\"clear\","
            + "\"dayWeatherType\":\"CLEAR_DAY\",\"nightWeatherType\":\"CLEAR_NIGHT\",\"maxTemperature\":14,\"minTemperature\":4}]";

    private LocalBackend backend;
    private AppCompatActivity activity;
    private CityWeatherAdapter adapter;
    private FrameLayout parent;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
        adapter = new CityWeatherAdapter("", activity);
        adapter.updateData(activity.getSupportFragmentManager(), JSON.parseObject(PAGE, WPageDataBean.class), "101210101", "Hangzhou", 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    RecyclerView.ViewHolder card(int viewType) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    static void saveCities(String... names) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < names.length; i++) {
                CityInfo city = new CityInfo();
                city.pid = i;
                city.setName__cn(names[i]);
                city.setCityCode("10121010" + i);
                AppDatabase.get(RuntimeEnvironment.getApplication()).cityInfoDao().insertCityInfo(city);
            }
        }).get();
    }

    private static String cityOfRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tv_city)).getText().toString();
    }

    @Test
    public void nearbyCitiesCardShowsTheServedCitiesWhenTheSecondSavedCityLiesInTheLocatedCity() throws Exception {
        saveCities("杭州市", "杭州市西湖区");
        CityCodeCache.instance.saveCache("杭州市 杭州市西湖区", "330106");
        backend.serve(NEARBY);
        RecyclerView.ViewHolder holder = card(37);
        assertTrue(holder instanceof PeripheryWeatherHolder);
        RecyclerView list = holder.itemView.findViewById(R.id.recycler_view);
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
        Thread.sleep(500);
        TestBackend.await(() -> true);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, other.getAdapter().getItemCount());
        assertEquals(0, shortName.getAdapter().getItemCount());
    }

    @Test
    public void vipCardStaysBehindThePurchaseGate() {
        RecyclerView.ViewHolder holder = card(42);
        assertTrue(holder instanceof VipProHolder2);
        // the store answers no package and nobody is a member: the price text is the hidden (empty) one
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.price_view)).getText().toString());
        holder.itemView.findViewById(R.id.buy_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
