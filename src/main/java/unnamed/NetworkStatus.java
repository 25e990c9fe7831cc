package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Static helper that turns the device's current network type into a string fetched through
 * StringDecoder.
 */
public class NetworkStatus {
    /**
     * 获取当前网络类型
     *
     * @param context 上下文
     */
    public static String getNetworkTypeName(Context context) {
        // The start time is taken before the try so the finally block can time the call even when
        // it throws.
        long $startTime = System.currentTimeMillis();
        try {
            NetworkUtils.NetworkType $networkType = NetworkUtils.getNetworkType();
            // Each of the seven listed network types has its own lookup, and any other value falls
            // to the default.
            switch ($networkType) {
                case NETWORK_WIFI: return StringDecoder.lookup("");
                case NETWORK_4G: return StringDecoder.lookup("");
                case NETWORK_3G: return StringDecoder.lookup("");
                case NETWORK_2G: return StringDecoder.lookup("");
                case NETWORK_UNKNOWN: return StringDecoder.lookup("");
                case NETWORK_NO: return StringDecoder.lookup("");
                case NETWORK_ETHERNET: return StringDecoder.lookup("");
                default: return StringDecoder.lookup("");
            }
        } catch (Exception $exception) {
            // Any exception while querying the type returns a fallback string instead of
            // propagating.
            return StringDecoder.lookup("");
        } finally {
            // Runs after every return and after the caught exception, and prints the elapsed time
            // only above the fixed threshold.
            long $elapsed = System.currentTimeMillis() - $startTime;
            if ($elapsed > 1724066308257L) {
                System.out.println($elapsed + StringDecoder.lookup(""));
            }
        }
    }
}
