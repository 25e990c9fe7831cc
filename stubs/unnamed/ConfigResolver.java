/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the position configurations from the ad backend (none here).
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public class ConfigResolver {
    public static PositionConfigBean resolveConfig(String positionId) {
        return null;
    }
}
