/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the callback of the task a reward belongs to, for the consumer that asked.
 */
package unnamed;

public class TaskCallback implements Runnable {
    public final ResultConsumer consumer;

    public TaskCallback(ResultConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
    }
}
