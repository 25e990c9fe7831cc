/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the request used when neither a scene nor a position is asked for.
 */
package unnamed;

public class FallbackAdRequest extends AdRequestConfig {
    public FallbackAdRequest(AdRequestBuilder builder) {
        super(builder);
    }
}
