/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the ad manager: its pools and helpers hold no ad, so no loader is picked.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdManager {
    private static final AdPool POOL = new AdPool();

    public static Object getPreloadHandler() {
        return new AdPreloadHandler();
    }

    public static AdRouter getRouter() {
        return POOL;
    }

    public static Object getLoadHelper() {
        return new AdLoadHelper();
    }

    public static AdManager getAsyncOperate() {
        return new AsyncCacheOperate();
    }

    public AdLoader pickCachedLoader(AdRequest request) {
        return null;
    }
}
