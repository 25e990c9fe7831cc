/*
 * Answers a page's pending bridge call when an order fails: a JSON string goes back through the
 * CompletionHandler, then the failure's message is toasted.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/** A failed order of a web page: on the main thread the page is told (code 0) and the reason is shown. */
public class PayCallback implements CallBackErrorListener {
    private final CompletionHandler handler;

    public PayCallback(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(CommonResp commonResp) {
        // The bridge answer and the toast both run on the UI thread, whichever thread reports the
        // error.
        ThreadUtils.runInUIThread(() -> {
            try {
                JSONObject response = new JSONObject();
                response.put(StringDecoder.lookup(""), 0);
                response.put(StringDecoder.lookup(""), StringDecoder.lookup(""));
                response.put(StringDecoder.lookup(""), null);
                handler.complete(response.toString());
                ToastUtils.showShort(commonResp.getMessage());
            } catch (JSONException e) {
                // put declares JSONException; if one is thrown, the page gets no answer and no
                // toast appears.
                e.printStackTrace();
            }
        });
    }
}
