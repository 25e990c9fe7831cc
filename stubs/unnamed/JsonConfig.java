/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the common fields of an ad item read from JSON.
 */
package unnamed;

import java.util.List;

public class JsonConfig {
    public String name;
    public boolean enabled;
    public int version;
    public JsonSubConfig subConfig;
    public boolean flag;
    public List<String> tags;
    public long timestamp;
}
