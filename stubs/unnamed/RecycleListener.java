/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the debug listener of the ads recycled from the pool.
 */
package unnamed;

import java.util.List;

public class RecycleListener implements Listener {
    public int count;
    public List<String> posIdList;
    public boolean enabled;

    @Override
    public void onEvent(String type, String name, String value) {
    }
}
