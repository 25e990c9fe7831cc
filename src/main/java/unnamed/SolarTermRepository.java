/*
 * Builds backend requests through StatusBarHelper and enqueues them. Each result reaches the
 * caller's IResponse callback rather than being returned. The single instance is created eagerly
 * and handed out by getInstance.
 */
package unnamed;

import com.lanbefen.calendar.net.bean.ChineseSolarTermBean;
import com.lanbefen.calendar.net.bean.ZodiacFortuneBean;
import com.telravik.tool.network.response.IResponse;

import java.util.ArrayList;

/** The calendar's backend data: the coming solar terms and a sign's daily horoscope (network module). */
public class SolarTermRepository {
    private static final SolarTermRepository INSTANCE = new SolarTermRepository();

    public static SolarTermRepository getInstance() {
        return INSTANCE;
    }

    public void getSolarTerms(IResponse<ArrayList<ChineseSolarTermBean>> callback) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.lookup(""))).enqueue(callback);
    }

    /**
     * The sign is the one parameter added to the request. Apart from that, the request is built
     * the same way as in getSolarTerms.
     */
    public void getZodiacFortune(String sign, IResponse<ZodiacFortuneBean> callback) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.lookup("")))
                .addParam(StringDecoder.lookup(""), sign)
                .enqueue(callback);
    }
}
