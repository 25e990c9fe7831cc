/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the requests of web-task rewards.
 */
package unnamed;

import android.content.Context;
import com.xm.ark.base.net.BaseNetController;

public class AwardNetController extends BaseNetController {
    public AwardNetController(Context context) {
        super(context);
    }
}
