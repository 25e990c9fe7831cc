/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the source given to a position whose ad network is not installed.
 */
package unnamed;

import com.xm.ark.adcore.ad.source.AdSource;

public class PlaceholderAdSource extends AdSource {
    public PlaceholderAdSource(String sourceType) {
        super(sourceType);
    }
}
