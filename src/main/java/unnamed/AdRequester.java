package unnamed;

import com.telravik.tool.network.response.IResponse;

/**
 * The backend's weather page data: one request of the app's network module (ApiRequest), answered into the
 * callback's type. LocationService.requestPageData hands on to it.
 */
public class AdRequester {
    private static final AdRequester INSTANCE = new AdRequester();

    public static AdRequester getInstance() {
        return INSTANCE;
    }

    /** The page data of a city (its code) for a page (its code); the request path is the backend's own. */
    public <T> void fetchPageData(String cityCode, String pageCode, IResponse<T> callback) {
        RequestFactory.create(UrlBuilder.build(""))
                .addParam("cityCode", cityCode)
                .addParam("pageCode", pageCode)
                .enqueue(callback);
    }
}
