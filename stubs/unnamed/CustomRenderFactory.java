/*
 * Stand-in for the ad SDK's custom ad style (not in the first commit; there is no ad service here): the place the
 * ad style is for. No ad is ever loaded, so nothing is rendered.
 */
package unnamed;

public class CustomRenderFactory {
    private final String placeId;

    public CustomRenderFactory(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }
}
