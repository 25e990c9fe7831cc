/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): where the next opened ad page jumps from: the last click and the page bridge it uses.
 */
package unnamed;

import android.util.Pair;

public class JumpController {
    private static final JumpController INSTANCE = new JumpController();

    public ClickTracker lastClick;
    public Pair<?, Class<?>> classTarget;

    public static JumpController getInstance() {
        return INSTANCE;
    }

    public void recordClick(ClickTracker clickTracker) {
        lastClick = clickTracker;
    }
}
