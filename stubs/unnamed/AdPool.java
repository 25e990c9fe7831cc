/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the pool of cached ads (empty).
 */
package unnamed;

public class AdPool extends AdManager implements AdRouter {
}
