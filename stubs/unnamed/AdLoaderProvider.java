/*
 * Stand-in for the ad SDK's loader provider (not in the first commit; there is no ad service here): it is told
 * the page's ad entrance and source, and keeps the last ones.
 */
package unnamed;

import android.content.Context;

public class AdLoaderProvider {
    private static final AdLoaderProvider INSTANCE = new AdLoaderProvider();
    private String entrance;
    private String source;

    public static AdLoaderProvider getInstance(Context context) {
        return INSTANCE;
    }

    public void reportEntrance(String entrance, String source) {
        this.entrance = entrance;
        this.source = source;
    }

    /** Preloads the ad of a page's entrance and position: there is none to load, so it only keeps them. */
    public void preload(String entrance, String position) {
        reportEntrance(entrance, position);
    }
}
