/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a filter of ad items that are already loaded.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public interface AdFilter {
    boolean filter(PositionConfigBean.PositionConfigItem item);
}
