/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the preloader of ads; it has none.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdPreloadHandler {
    public AdLoader createAdLoader(String code, AdLoader current, boolean highest, boolean onlyCache) {
        return null;
    }
}
