/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the switch of the pooled-ad cache (off: no ad).
 */
package unnamed;

public class AdConfigCache {
    public static boolean isEnabled() {
        return false;
    }
}
