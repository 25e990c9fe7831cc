package unnamed;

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
}
