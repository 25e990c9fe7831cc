/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a loader kept in a list of candidates.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdLoaderHolder {
    public final AdLoader loader;

    public AdLoaderHolder(AdLoader loader) {
        this.loader = loader;
    }
}
