/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the callback of an ad's clicks.
 */
package unnamed;

public interface AdCallback2 {
    void onAdClick();
}
