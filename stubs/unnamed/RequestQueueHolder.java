/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the context that an ad click's callback request goes out from.
 */
package unnamed;

import android.content.Context;

public class RequestQueueHolder {
    public final Context context;

    private RequestQueueHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RequestQueueHolder getInstance(Context context) {
        return new RequestQueueHolder(context);
    }
}
