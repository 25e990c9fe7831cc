package unnamed;

/** Another name of the app's network module: create hands on to ApiRequest. */
public class RequestFactory {

    public static ApiRequest create(String url) {
        return new ApiRequest(url);
    }
}
