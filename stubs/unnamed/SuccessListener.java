/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the answer to an ad click's callback request (nothing to do with it).
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

public class SuccessListener implements Response.Listener<JSONObject> {
    private final RequestQueueHolder holder;

    public SuccessListener(RequestQueueHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(JSONObject response) {
    }
}
