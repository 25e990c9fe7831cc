/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the ad debug events and their listeners (no ad service, so no event is kept).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    public final List<Listener> listeners = new ArrayList<>();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void report(String type, String text) {
    }
}
