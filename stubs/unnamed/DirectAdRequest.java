/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a request straight to an ad position.
 */
package unnamed;

public class DirectAdRequest extends AdRequestConfig {
    public DirectAdRequest(AdRequestBuilder builder) {
        super(builder);
    }
}
