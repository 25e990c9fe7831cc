/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the loader of ad type 2 of the in-house ad source (no ad).
 */
package unnamed;

import android.content.Context;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdLoaderType2 extends AdLoader {
    public AdLoaderType2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener listener, AdWorkerParams params, String requestId) {
        super(context, adSource, positionConfigItem, listener, params, requestId);
    }
}
