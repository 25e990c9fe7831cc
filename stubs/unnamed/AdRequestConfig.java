/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a scene ad request made from its builder.
 */
package unnamed;

public class AdRequestConfig {
    public final AdRequestBuilder builder;

    public AdRequestConfig(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
