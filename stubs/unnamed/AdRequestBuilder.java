/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the builder of a scene ad request.
 */
package unnamed;

public class AdRequestBuilder {
}
