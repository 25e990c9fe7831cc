/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the holder of the loaders an ad worker has loaded.
 */
package unnamed;

public interface AdWorkerHolder {
}
