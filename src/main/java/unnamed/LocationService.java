package unnamed;

import com.obraren.tools.bean.WPageDataBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.telravik.tool.network.response.IResponse;

/** Another name of the weather page-data request: AdRequester does the work. */
public class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public <T> void requestPageData(String cityCode, String pageCode, IResponse<T> callback) {
        AdRequester.getInstance().fetchPageData(cityCode, pageCode, callback);
    }

    /**
     * The location module's city refresh. Without the location permission the first saved city stands for the
     * located one: its page data is fetched again and handed to the callback (null on failure).
     */
    public void refreshCity(String cityCode, Function1<WPageDataBean, Unit> callback) {
        requestPageData(cityCode, "", new IResponse<WPageDataBean>() {
            @Override
            public void onSuccess(WPageDataBean data) {
                if (callback != null) callback.invoke(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                if (callback != null) callback.invoke(null);
            }
        });
    }
}
