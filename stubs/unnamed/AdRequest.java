/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a request to a pool of cached ads.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdRequest {
    public final String name;
    public final String posId;
    public final String adUnitId;
    public final AdLoader loader;
    public final boolean fromCache;
    public final boolean useCache;
    public final boolean forceCache;

    private AdRequest(Builder builder) {
        name = builder.name;
        posId = builder.posId;
        adUnitId = builder.adUnitId;
        loader = builder.loader;
        fromCache = builder.fromCache;
        useCache = builder.useCache;
        forceCache = builder.forceCache;
    }

    public static class Builder {
        private final String name;
        private String posId;
        private String adUnitId;
        private AdLoader loader;
        private boolean fromCache;
        private boolean useCache;
        public boolean forceCache;

        private Builder(String name) {
            this.name = name;
        }

        public static Builder create(String name) {
            return new Builder(name);
        }

        public Builder setFromCache(boolean fromCache) {
            this.fromCache = fromCache;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder setUseCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
