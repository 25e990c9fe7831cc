/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the result of one ad load step.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdLoadResult {
    public boolean success;
    public String message;
    public AdLoader loader;
}
