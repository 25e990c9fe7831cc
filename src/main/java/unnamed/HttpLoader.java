package unnamed;

import com.telravik.tool.network.response.IResponse;

/** Another name of the app's network module (ApiRequest): put adds a parameter, request sends the request. */
public class HttpLoader extends ApiRequest {

    public HttpLoader(String url) {
        super(url);
    }

    public HttpLoader put(String key, Object value) {
        addParam(key, value);
        return this;
    }

    public <T> void request(IResponse<T> callback) {
        enqueue(callback);
    }
}
