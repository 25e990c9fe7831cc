/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a request for the ad of a scene.
 */
package unnamed;

public class SceneRequestImpl extends AdRequestConfig {
    public SceneRequestImpl(AdRequestBuilder builder) {
        super(builder);
    }
}
