/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): opens an SDK protocol (a JSON launch description). No SDK page exists here, so it keeps the last one asked for and opens nothing.
 */
package unnamed;

import android.content.Context;

public class ProtocolLauncher {
    public static String lastProtocol;

    public static void launch(Context context, String protocol) {
        lastProtocol = protocol;
    }
}
