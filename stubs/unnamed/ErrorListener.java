/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the failure of an ad click's callback request: logged.
 */
package unnamed;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorListener implements Response.ErrorListener {
    private final RequestQueueHolder holder;

    public ErrorListener(RequestQueueHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("HdAdData", "click callback failed", error);
    }
}
