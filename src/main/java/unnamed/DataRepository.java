package unnamed;

import com.lanbefen.calendar.net.bean.ChineseSolarTermBean;
import com.lanbefen.calendar.net.bean.ZodiacFortuneBean;
import com.telravik.tool.network.response.IResponse;

import java.util.ArrayList;

/** Another name of the calendar's backend data ({@link SolarTermRepository}): the reply is parsed as its bean. */
public class DataRepository {
    private static final DataRepository INSTANCE = new DataRepository();

    public static DataRepository getInstance() {
        return INSTANCE;
    }

    /** The coming solar terms, as a list of {@link ChineseSolarTermBean}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void fetchSolarTerms(IResponse callback) {
        SolarTermRepository.getInstance().getSolarTerms(new IResponse<ArrayList<ChineseSolarTermBean>>() {
            @Override
            public void onSuccess(ArrayList<ChineseSolarTermBean> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    /** The sign's horoscope, as a {@link ZodiacFortuneBean}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void fetchZodiacFortune(String sign, IResponse callback) {
        SolarTermRepository.getInstance().getZodiacFortune(sign, new IResponse<ZodiacFortuneBean>() {
            @Override
            public void onSuccess(ZodiacFortuneBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }
}
