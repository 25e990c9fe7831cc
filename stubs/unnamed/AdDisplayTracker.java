/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the tracker of an ad item's display; it tracks nothing.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public class AdDisplayTracker {
    public AdDisplayTracker(Object owner) {
    }

    public void bind(PositionConfigBean.PositionConfigItem item) {
    }

    public void track(PositionConfigBean.PositionConfigItem item) {
    }

    public void start() {
    }
}
