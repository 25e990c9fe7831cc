package unnamed;

/** The backend address of a path: StatusBarHelper.buildUrl does the work. */
public class ResourceKeys {

    public static String getUrl(String path) {
        return StatusBarHelper.buildUrl(path);
    }
}
