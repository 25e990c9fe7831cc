/*
 * Tests SceneSdkWebFragment inside a host activity that TestWebPage builds. Each test starts a
 * LocalBackend whose reply is a small HTML page that calls the dsBridge method getDeviceInfo. The
 * tab gets its page address through pageArguments. The first test checks the loaded URL, the state
 * of the child fragment, a bridge call and the back key. The second posts city events through
 * EventLogger and looks for the city's quoted JSON in the JavaScript the web view last evaluated.
 */
package com.beldavik.template.module.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;
import com.espou.bankru.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestWebPage;
import unnamed.EventLogger;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {
    private LocalBackend backend;
    private String pageUrl;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Every request gets this page with status 200, so the welfare.html path below needs no
        // file of its own.
        backend.serve(200, "<html><body><script>dsBridge.call('getDeviceInfo', {}, function (r) {})</script></body></html>");
        pageUrl = backend.url() + "welfare.html";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The tab's arguments: the page's address under the (hidden) key the tabs read it from. */
    private Bundle pageArguments() {
        Bundle args = new Bundle();
        args.putString("", pageUrl);
        return args;
    }

    @Test
    public void sceneTabLoadsItsPageWithTheAppsBridge() throws Exception {
        SceneSdkWebFragment tab = new SceneSdkWebFragment();
        tab.setArguments(pageArguments());
        // TestWebPage.host returns the FragmentActivity holding the tab, and the web view is
        // looked up in its view tree.
        FragmentActivity host = TestWebPage.host(tab);

        XYSdkWebView web = host.findViewById(R.id.sign_fuli_webview);
        assertEquals(pageUrl, shadowOf(web.getWebView()).getLastLoadedUrl());
        assertTrue(tab.childFragment.isResumed());
        // A bridge method answering with a non-null value shows that the tab has installed the
        // app's bridge on its web view.
        assertNotNull("the page's bridge calls reach the app", TestWebPage.call(web.getWebView(), "getDeviceInfo", "{}"));

        // With history available, onBackPressed returns true to show that the tab used the key
        // itself, and it calls goBack once.
        shadowOf(web.getWebView()).setCanGoBack(true);
        assertTrue(tab.onBackPressed());
        assertEquals(1, shadowOf(web.getWebView()).getGoBackInvocations());
    }

    @Test
    public void theCityEventHandsTheSavedCityOrAnEmptyOneToThePage() throws Exception {
        SceneSdkWebFragment tab = new SceneSdkWebFragment();
        tab.setArguments(pageArguments());
        XYSdkWebView web = TestWebPage.host(tab).findViewById(R.id.sign_fuli_webview);
        ShadowWebView page = shadowOf(web.getWebView());

        // the saved city's key is hidden (empty), as is that of the launch time the start saved: none saved yet
        PrefsStore.remove("");
        // idle runs the work the event posted to the main looper. The evaluated script has to hold
        // the JSON of an empty H5CityInfo, quoted as a JavaScript string.
        EventLogger.post("", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getLastEvaluatedJavascript().contains(JSONObject.quote(JSON.toJSONString(new com.obraren.tools.bean.H5CityInfo()))));

        String city = "{\"cityName\":\"杭州\",\"cityCode\":\"101210101\"}";
        // The saved string reaches the page unchanged, only quoted, rather than being parsed and
        // rebuilt.
        PrefsStore.putString("", city);
        EventLogger.post("", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getLastEvaluatedJavascript().contains(JSONObject.quote(city)));
    }
}
