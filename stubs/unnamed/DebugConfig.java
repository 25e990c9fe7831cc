/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): its debug switch (off).
 */
package unnamed;

public class DebugConfig {
    public static boolean isEnabled() {
        return false;
    }
}
