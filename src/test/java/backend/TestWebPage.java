package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Hosts a web tab in a plain activity, and plays the page's side of the JavaScript bridge: Robolectric's WebView
 * runs no script, so a call is made as the page's dsBridge.call makes it (window._dsbridge.call with a callback
 * stub), and the answer is what the bridge hands to that callback.
 */
public final class TestWebPage {
    private TestWebPage() {
    }

    public static FragmentActivity host(Fragment tab) throws Exception {
        // blankj's Utils and ARouter keep the application they first met in a static (on a device there is one
        // per process); each test has a new one, so both are pointed at this test's
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int calls;

    /** Calls the bridge method with the page's arguments; the answer, or null when the page got none. */
    public static String call(WebView webView, String method, String args) throws Exception {
        String callback = "dscb" + (++calls);
        JSONObject withCallback = new JSONObject(args).put("_dscbstub", callback);
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, withCallback.toString());
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        if (script == null || !script.startsWith(callback + "(")) return null;
        String quoted = script.substring(callback.length() + 1, script.length() - ");".length());
        return (String) new JSONTokener(quoted).nextValue();
    }
}
