/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the debug listener of the ad pool's fill state.
 */
package unnamed;

public class PoolStateListener implements Listener {
    public int count;
    public int capacity;
    public boolean enabled;

    @Override
    public void onEvent(String type, String name, String value) {
    }
}
