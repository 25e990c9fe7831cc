/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the delayed answer of a debug toggle: on.
 */
package unnamed;

public class DelayedTask implements Runnable {
    private final ToggleCallback callback;

    public DelayedTask(ToggleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.apply(true);
    }
}
