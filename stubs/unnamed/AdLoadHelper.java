/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the bidding helper; it has no bid.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdLoadHelper {
    public AdLoader createBidLoader(String adUnitId, AdLoader current, boolean highest, boolean onlyCache) {
        return null;
    }
}
