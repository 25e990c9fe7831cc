/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the planner that says whether a position loads from the speed cache; with no ad it never does.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public class AdPlanner {
    private static final AdPlanner INSTANCE = new AdPlanner();

    public static AdPlanner getInstance() {
        return INSTANCE;
    }

    public boolean shouldLoad(String positionId, PositionConfigBean config) {
        return false;
    }
}
