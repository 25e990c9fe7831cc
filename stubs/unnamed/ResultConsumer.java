/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): takes the result of a backend request.
 */
package unnamed;

public interface ResultConsumer {
    void accept(Object data);
}
