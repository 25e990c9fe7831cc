/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a reward answer, handed the callbacks of its success and of its task.
 */
package unnamed;

public interface AwardReceiver {
    void receive(SuccessCallback success, TaskCallback task);
}
