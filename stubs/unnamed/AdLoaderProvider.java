/*
 * Stand-in for the ad SDK's loader provider (not in the first commit; there is no ad service here): it is told
 * the page's ad entrance and source, and has nothing to do with them.
 */
package unnamed;

import android.content.Context;

public class AdLoaderProvider {
    private static final AdLoaderProvider INSTANCE = new AdLoaderProvider();

    public static AdLoaderProvider getInstance(Context context) {
        return INSTANCE;
    }

    public void reportEntrance(String entrance, String source) {
    }

    /** Preloads the ad of a page's entrance and position: there is none to load. */
    public void preload(String entrance, String position) {
        reportEntrance(entrance, position);
    }
}
