/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the loader of the in-house source's special ad type (no ad).
 */
package unnamed;

import android.content.Context;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class SpecialAdLoader extends AdLoader {
    public SpecialAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener listener, AdWorkerParams params, String requestId) {
        super(context, adSource, positionConfigItem, listener, params, requestId);
    }
}
