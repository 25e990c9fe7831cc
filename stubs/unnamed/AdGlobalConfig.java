/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): its global configuration. No launch page checker is set, debugging is off, and there is no token.
 */
package unnamed;

public class AdGlobalConfig {
    private static final AdGlobalConfig CONFIG = new AdGlobalConfig();

    public static AdGlobalConfig getConfig() {
        return CONFIG;
    }

    public static boolean isDebugMode() {
        return false;
    }

    /** The install channel (AppInfoUtils reads it). */
    public static String getChannel() {
        return AppInfoUtils.getChannelName(com.blankj.utilcode.util.Utils.getApp());
    }

    public static String getSpecialToken() {
        return "";
    }

    /** The class of the queue that holds work until the launch page is gone (none here). */
    public Class<?> getLaunchPageChecker() {
        return null;
    }
}
