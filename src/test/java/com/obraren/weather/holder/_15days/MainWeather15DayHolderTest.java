/*
 * Checks the 15-day card's VIP button in both membership states, using a price package recorded
 * straight into CommodityRepoProvider in place of a served store reply. It then launches the
 * 40-day screen from the intent the member tap produced and checks which city that screen
 * requests. Membership and the recorded package are app-wide, so tearDown clears both, and the
 * static city list is restored in a finally block.
 */
package com.obraren.weather.holder._15days;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.obraren.tools.bean.OuterCommodityBean;
import com.obraren.tools.bean.WPageDataBean;
import com.obraren.weather.R;
import com.obraren.weather.Weather40DayActivity2;
import com.obraren.weather.fragment.WeatherFragment;
import com.obraren.weather.model.bean.CityInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import backend.LocalBackend;
import backend.TestBackend;

import unnamed.CommodityRepoProvider;

/** The 15-day card's VIP (40-day) button behind its member and price checks, and the 40-day screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainWeather15DayHolderTest {
    /**
     * Two forecast days for the card to bind.
     */
    private static final String PAGE = "{\"forecast15DayWeathers\":{\"forecast15DayWeathers\":["
            + "{\"date\":\"2026-12-16\",\"temperature\":{\"max\":12,\"min\":3}},"
            + "{\"date\":\"2026-12-17\",\"temperature\":{\"max\":10,\"min\":1}}]}}";

    @After
    public void tearDown() {
        CommodityRepoProvider.membership.setMember(false);
        // Recording an empty bean removes the priced package for later tests.
        CommodityRepoProvider.record(new OuterCommodityBean());
    }

    /**
     * Builds the nested chain (goods with the unit price, purchase DTO with commodity id vip40,
     * one package entry) and records it as the store's answer.
     */
    private static void offerPackage(double price) {
        OuterCommodityBean.OuterCommodityIdToPackageListBean.PurchasePackageDtoBean.GoodsInfoBean goods =
                new OuterCommodityBean.OuterCommodityIdToPackageListBean.PurchasePackageDtoBean.GoodsInfoBean();
        goods.setUnitPrice(price);
        OuterCommodityBean.OuterCommodityIdToPackageListBean.PurchasePackageDtoBean dto =
                new OuterCommodityBean.OuterCommodityIdToPackageListBean.PurchasePackageDtoBean();
        dto.setGoodsInfo(goods);
        dto.setCommodityId("vip40");
        OuterCommodityBean.OuterCommodityIdToPackageListBean pack = new OuterCommodityBean.OuterCommodityIdToPackageListBean();
        pack.setOuterCommodityId(""); // the package key is a hidden string
        pack.setPurchasePackageDto(dto);
        OuterCommodityBean bean = new OuterCommodityBean();
        bean.setOuterCommodityIdToPackageList(Collections.singletonList(pack));
        CommodityRepoProvider.record(bean);
    }

    @Test
    public void vipButtonShowsThePriceToNonMembersAndOpensTheFortyDaysForMembers() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        offerPackage(12.0);
        // The holder's own city code 101001 is not what the 40-day screen asks for later; that
        // comes from WeatherFragment.cityList.
        MainWeather15DayHolder holder = new MainWeather15DayHolder(activity, "101001", "Hangzhou",
                activity.getSupportFragmentManager(), new FrameLayout(activity), 0);
        holder.bindData(JSON.parseObject(PAGE, WPageDataBean.class), "");
        TextView vip = holder.itemView.findViewById(R.id.tv_go_vip);

        // not a member, a priced package: the price shows and a tap starts the purchase, not the 40-day page
        assertEquals("¥12.0", vip.getText().toString());
        holder.itemView.findViewById(R.id.ll_go_vip).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a member: no price, the tap opens the 40-day forecast
        CommodityRepoProvider.membership.setMember(true);
        // refreshVipButton re-reads membership, which clears the price text.
        holder.refreshVipButton();
        assertEquals("", vip.getText().toString());
        holder.itemView.findViewById(R.id.ll_go_vip).performClick();
        // The member tap starts Weather40DayActivity2; its intent is kept to launch that screen
        // below.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Weather40DayActivity2.class.getName(), opened.getComponent().getClassName());

        // the 40-day screen asks for the weather home's current city
        CityInfoBean city = new CityInfoBean();
        city.setCitycode("101210101");
        city.setNamecn("杭州");
        // The static list the 40-day screen reads for the home's current city.
        WeatherFragment.cityList = new ArrayList<>(Collections.singletonList(city));
        // Started only now, so the requests it counts come from the 40-day screen.
        LocalBackend backend = TestBackend.start();
        try {
            // Launched with the captured intent, so it receives exactly what the card sent.
            Robolectric.buildActivity(Weather40DayActivity2.class, opened).setup();
            TestBackend.await(() -> backend.requests() > 0);
            // The request body is JSON whose cityCode is the listed city's code, not the holder's
            // 101001.
            assertEquals("101210101", JSON.parseObject(backend.lastRequest()).getString("cityCode"));
        } finally {
            backend.stop();
            WeatherFragment.cityList = new ArrayList<>();
        }
    }
}
