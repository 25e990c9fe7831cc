package unnamed

import android.webkit.WebView
import org.json.JSONObject

/** Calls into the web page's script. */
object JsBridge {
    /** The script that calls [function] of [target] with [json] (e.g. "window." + "onCity" and the city JSON). */
    @JvmStatic
    fun buildJsCall(target: String, function: String, json: String): String =
        target + function + "(" + JSONObject.quote(json) + ")"

    @JvmStatic
    fun callJs(webView: WebView, script: String) {
        webView.evaluateJavascript(script, null)
    }
}
