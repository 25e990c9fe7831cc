/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the speed cache of ads (empty).
 */
package unnamed;

public class AsyncCacheOperate extends AdManager {
}
