/*
 * Stand-in for the ad SDK's registry of cached ads and the pages that hold them (not in the first commit).
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class AdCacheRegistry {
    public static final List<CachedAd> cachedAds = new ArrayList<>();
    public static final List<Registration> registrations = new ArrayList<>();

    public static class Registration {
        public LifecycleOwner owner;
        public CachedAd ad;
        public boolean removed;

        public Registration(LifecycleOwner owner, CachedAd ad) {
            this.owner = owner;
            this.ad = ad;
        }
    }
}
