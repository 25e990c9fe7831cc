/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the sub-configuration of an ad item read from JSON.
 */
package unnamed;

public class JsonSubConfig {
    public long expireTime;
}
