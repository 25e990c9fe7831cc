/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a callback given whether a debug toggle is on.
 */
package unnamed;

public interface ToggleCallback {
    void apply(boolean on);
}
