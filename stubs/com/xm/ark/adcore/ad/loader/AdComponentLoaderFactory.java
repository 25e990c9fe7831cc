/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the factory of loaders from ad components; no component is installed, so it makes none.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class AdComponentLoaderFactory {
    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                        IAdListener listener, AdWorkerParams params, String requestId) {
        return null;
    }
}
