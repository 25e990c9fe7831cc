/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the installed ad sources; none is installed.
 */
package unnamed;

import com.xm.ark.adcore.ad.source.AdSource;

public class AdSourceManager {
    private static final AdSourceManager INSTANCE = new AdSourceManager();

    public static AdSourceManager getInstance() {
        return INSTANCE;
    }

    public AdSource getAdSource(String sourceType) {
        return null;
    }
}
