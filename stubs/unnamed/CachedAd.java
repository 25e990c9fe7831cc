/*
 * Stand-in for the ad SDK's cached ad (not in the first commit; there is no ad service here): a cached ad
 * watched by AdCacheMonitor for as long as its page lives.
 */
package unnamed;

public interface CachedAd {
}
