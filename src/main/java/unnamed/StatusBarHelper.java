package unnamed;

/** A catch-all helper; its network members hand on to the app's network module (ApiRequest). */
public class StatusBarHelper {

    /** A request of the network module to the given address. */
    public static ApiRequest newRequest(String url) {
        return new ApiRequest(url);
    }

    /** The backend's address (the app setting AppSettings.getBackendUrl) followed by the given path. */
    public static String buildUrl(String path) {
        return AppSettings.getBackendUrl() + path;
    }

    /** A request of the network module (under its name HttpLoader) to the given address. */
    public static HttpLoader of(String url) {
        return new HttpLoader(url);
    }

    /** The backend address of the given path (buildUrl). */
    public static String keyOf(String path) {
        return buildUrl(path);
    }
}
