/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a listener of the ad pool's debug events.
 */
package unnamed;

public interface Listener {
    void onEvent(String type, String name, String value);
}
