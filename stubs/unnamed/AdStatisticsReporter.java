/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the reporter of loader statistics; it reports nothing.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdStatisticsReporter {
    public static void report(AdLoader.StatisticsBean bean, int code, String message) {
    }

    public static void reportCode(AdLoader.StatisticsBean bean, int code) {
    }
}
