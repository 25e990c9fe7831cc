package com.obraren.tools.web.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldavik.template.module.fuli.SceneSdkWebFragment;
import com.beldavik.template.module.lucency_activity.ExitAdActivity;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;
import com.espou.bankru.R;
import com.obraren.tools.wechat.bean.UserInfo;
import com.xm.ark.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestWebPage;
import unnamed.AdGlobalConfig;
import unnamed.ConfigStore;
import unnamed.UserInfoHolder;

/**
 * The page-to-app bridge as the scene tab installs it: each call is made from the page's side of the bridge.
 * Hidden strings are empty, so every key of an answer is "" and the last value put under it is the one the page
 * gets.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomWebInterfaceTest {
    private Application app;
    private WebView page;
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = TestBackend.start();
        UserInfoHolder.INSTANCE.setUserInfo(null);
        SceneSdkWebFragment tab = new SceneSdkWebFragment();
        Bundle args = new Bundle();
        args.putString("", backend.url() + "scene.html");
        tab.setArguments(args);
        page = ((XYSdkWebView) TestWebPage.host(tab).findViewById(R.id.sign_fuli_webview)).getWebView();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String call(String method, String args) throws Exception {
        return TestWebPage.call(page, method, args);
    }

    /** The text of the last toast (blankj's ToastUtils shows it in its own view). */
    private static String toastText() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    @Test
    public void accountAndDeviceInfo() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        assertEquals("device-42", new JSONObject(call("getDeviceInfo", "{}")).getString(""));
        // the mark id: the ad SDK's user becomes the device, and the page gets the device's stat (none kept)
        assertEquals("", new JSONObject(call("getMarkId", "{}")).getString(""));
        assertEquals("device-42", AdGlobalConfig.getUserId());

        // not signed in to WeChat: every field is empty
        assertEquals("", new JSONObject(call("getWechatMsg", "{}")).getString(""));
        UserInfo user = new UserInfo();
        user.setUserId(7);
        user.setToken("token-7");
        UserInfoHolder.INSTANCE.setUserInfo(user);
        assertEquals("token-7", new JSONObject(call("getWechatMsg", "{}")).getString(""));
    }

    @Test
    public void permissionIsAskedOfTheSystem() throws Exception {
        assertFalse(new JSONObject(call("ifAccessPermission", "{}")).getBoolean(""));
    }

    @Test
    public void launchAppPageOpensTheRouteThePageNames() throws Exception {
        assertNull("a bridge call that opens a page has no answer",
                call("launchAppPage", "{\"\":\"/main/main/EXITADActivity\"}"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ExitAdActivity.class.getName(), next.getComponent().getClassName());

        call("launchAppPage", "{\"\":\"\"}");
        assertNull("no address, no page", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void almanacHoursAndTheChosenConstellation() throws Exception {
        // the page's date format is hidden (empty), so the date is not read and the day is today's
        JSONArray hours = new JSONObject(call("getYiJi", "{\"\":\"2026-12-16\"}")).getJSONArray("");
        assertEquals(13, hours.length());
        assertEquals("00:00-00:59", hours.getString(0));
        assertEquals("11:00-12:59", hours.getString(6));

        assertEquals("5", call("getConstellation", "{\"\":\"5\"}"));
        assertEquals(5, ConfigStore.constellation);
    }

    @Test
    public void payCallsGetTheUnpaidAnswer() throws Exception {
        // without WeChat the page is told at once
        assertEquals("{}", call("wechatPay", "{\"\":\"1\"}"));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        assertEquals("{}", call("wechatPay", "{\"\":\"1\"}"));
        assertEquals(FunctionInnerBuy.UNPAID, toastText());

        ShadowToast.reset();
        assertEquals("{}", call("alipayRenewal", "{\"\":\"1\"}"));
        assertEquals(FunctionInnerBuy.UNPAID, toastText());

        // the withdrawal is refused at once (the answer's keys are hidden: the failure code is the last value)
        assertEquals(-1, new JSONObject(call("withdrawAlipay", "{}")).getInt(""));
    }

    @Test
    public void noCommodityNoAlipayAndTheGateStaysClosed() throws Exception {
        JSONObject list = new JSONObject(call("queryCommodityList", "{}"));
        assertEquals(200, list.getInt("code"));
        assertEquals(0, list.getJSONObject("data").getJSONArray("values").length());

        assertFalse(new JSONObject(call("checkFishEnable", "{}")).getBoolean(""));
        assertFalse(new JSONObject(call("alipayInstall", "{}")).getBoolean(""));
    }
}
