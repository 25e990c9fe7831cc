package unnamed;

import java.util.Map;

/** The distribution channel read from the APK's signing block, with the other values stored beside it. */
public class ChannelInfo {
    public final String channel;
    public final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }
}
