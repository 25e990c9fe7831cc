/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the ad debug events: its listeners, and the last event of each type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    public final List<Listener> listeners = new ArrayList<>();
    public final Map<String, String> reports = new HashMap<>();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void report(String type, String text) {
        reports.put(type, text);
    }
}
