/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the parameters of one ad load step.
 */
package unnamed;

import android.content.Context;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdLoadParams {
    public String adTag;
    public boolean preLoad;
    public Context context;
    public PositionConfigBean bean;
    public AdWorker worker;
    public SceneAdRequest request;
    public long timeout;
}
