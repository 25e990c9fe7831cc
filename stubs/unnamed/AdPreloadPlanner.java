/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the planner that says whether a position loads ahead; with no ad it never does.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public class AdPreloadPlanner {
    private static final AdPreloadPlanner INSTANCE = new AdPreloadPlanner();

    public static AdPreloadPlanner getInstance() {
        return INSTANCE;
    }

    public boolean shouldLoad(String positionId, PositionConfigBean config) {
        return false;
    }
}
