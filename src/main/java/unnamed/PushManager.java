package unnamed;

import com.telravik.tool.network.response.IResponse;

/** The push switches on the app's backend (through the network module; the path is hidden). */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T> void updateSwitches(boolean weatherNotify, boolean calendarNotify, boolean holidayCountdownNotify,
                                   IResponse<T> callback) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
                .addParam("weatherNotify", weatherNotify).addParam("calenderNotify", calendarNotify)
                .addParam("holidayCountdownNotify", holidayCountdownNotify).enqueue(callback);
    }
}
