/*
 * Stand-in for DSBridge-Android 2.x (wendu.dsbridge, served only by JitPack): a WebView with a JavaScript bridge.
 * The page calls _dsbridge.call(method, argsJson) (what dsBridge.call does in the page's script); with a callback
 * stub ("_dscbstub") in the arguments, the method m(JSONObject, CompletionHandler) of the object given to
 * setJavascriptInterface, marked @JavascriptInterface, is called with the arguments, and its answer is handed to the
 * page's callback through evaluateJavascript on the main thread.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DWebView extends WebView {
    private static final String TAG = "DWebView";
    private static final String CALLBACK_KEY = "_dscbstub";
    private Object javascriptInterface;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void setJavascriptInterface(Object object) {
        javascriptInterface = object;
    }

    private void evaluateOnMain(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> evaluateJavascript(script, null));
        }
    }

    /** What the page reaches as window._dsbridge. */
    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String args) {
            Object target = javascriptInterface;
            if (target == null) {
                Log.w(TAG, "no JavaScript interface set; " + methodName + " not called");
                return "";
            }
            try {
                JSONObject arg = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
                String callback = (String) arg.remove(CALLBACK_KEY);
                Method method = target.getClass().getMethod(methodName, JSONObject.class, CompletionHandler.class);
                if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                    Log.w(TAG, methodName + " is not a @JavascriptInterface method");
                    return "";
                }
                method.invoke(target, arg, (CompletionHandler) value -> {
                    if (callback != null) evaluateOnMain(callback + "(" + JSONObject.quote(value == null ? "" : value) + ");");
                });
            } catch (InvocationTargetException e) {
                Log.w(TAG, methodName + " failed", e.getCause());
            } catch (Exception e) {
                Log.w(TAG, "bridge call " + methodName + " refused", e);
            }
            return "";
        }
    }
}
