/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the check that a cached loader is still valid (none is cached).
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class CacheValidator {
    public static boolean isCacheValid(AdLoader loader) {
        return false;
    }
}
