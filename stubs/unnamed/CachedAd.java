/*
 * Stand-in for the ad SDK's cached ad (not in the first commit; there is no ad service here): a cached ad
 * (the committed AdCacheMonitor$2 releases its registration when its page ends).
 */
package unnamed;

public interface CachedAd {
}
