/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the callback of a received reward, for the consumer that asked.
 */
package unnamed;

public class SuccessCallback implements Runnable {
    public final ResultConsumer consumer;

    public SuccessCallback(ResultConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
    }
}
