/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): an ad item read from JSON.
 */
package unnamed;

import java.util.List;

public class ParsedAdInfo extends JsonConfig {
    public boolean isEnabled;
    public String title;
    public boolean showClose;
    public boolean isBidding;
    public long expireTime;
    public boolean isFinal;
    public String adPosId;
    public String sourceName;
    public List<String> adTypeList;
}
