/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the router of ad requests to a pool.
 */
package unnamed;

public interface AdRouter {
}
