/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the show counts by eCPM record key (none is shown here).
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class AdStatisticsHolder {
    public static void refresh() {
    }

    public static class Holder {
        public static final Holder INSTANCE = new Holder();
        private final ConcurrentHashMap<String, Integer> showEcpmRecord = new ConcurrentHashMap<>();

        public ConcurrentHashMap<String, Integer> getShowEcpmRecord() {
            return showEcpmRecord;
        }
    }
}
