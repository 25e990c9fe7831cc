/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the queue that holds work until the launch page is gone.
 */
package unnamed;

public interface RunnableQueue<T> {
    boolean enqueue(T item);
}
