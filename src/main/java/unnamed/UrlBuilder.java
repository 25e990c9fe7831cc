package unnamed;

/** The backend address of a path: StatusBarHelper.buildUrl does the work. */
public class UrlBuilder {

    public static String build(String path) {
        return StatusBarHelper.buildUrl(path);
    }
}
