/*
 * Stand-in for the ad SDK's custom ad style (not in the first commit; there is no ad service here). No ad is ever
 * loaded, so nothing is rendered.
 */
package unnamed;

public class CustomRenderFactory {
    public CustomRenderFactory(String placeId) {
    }
}
