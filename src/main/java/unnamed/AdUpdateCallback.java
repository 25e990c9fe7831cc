package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdPath;

/** Told of the ad path (the page's ad entrance) to use for the page's ad requests. */
public interface AdUpdateCallback {
    void onAdUpdated(XYAdPath adPath, boolean isUpdated);
}
