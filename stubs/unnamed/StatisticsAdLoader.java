/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the loader made when no source can load the position; it only reports (no ad).
 */
package unnamed;

import android.content.Context;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class StatisticsAdLoader extends AdLoader {
    public StatisticsAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener listener, AdWorkerParams params, String requestId) {
        super(context, adSource, positionConfigItem, listener, params, requestId);
    }
}
