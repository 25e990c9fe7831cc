package unnamed;

import com.telravik.tool.network.response.IResponse;

/** The weather-reminder settings on the app's backend (through the network module; the paths are hidden). */
public class NoticeApi {
    private static final NoticeApi INSTANCE = new NoticeApi();

    public static NoticeApi getInstance() {
        return INSTANCE;
    }

    public void fetchConfig(IResponse<NoticeConfig> callback) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode(""))).enqueue(callback);
    }

    /** Sends the settings; the backend answers whether it kept them. */
    public void saveConfig(NoticeConfig config, IResponse<Boolean> callback) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
                .addParam("amEnabled", config.amEnabled).addParam("amHour", config.amHour)
                .addParam("amMinute", config.amMinute).addParam("pmEnabled", config.pmEnabled)
                .addParam("pmHour", config.pmHour).addParam("pmMinute", config.pmMinute)
                .enqueue(callback);
    }
}
