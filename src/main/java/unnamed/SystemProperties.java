package unnamed;

import java.lang.reflect.Method;

/** Reads Android system properties (android.os.SystemProperties is hidden, so through reflection). */
public final class SystemProperties {

    private SystemProperties() {
    }

    /** The property's value, or the default when it is unset or cannot be read. */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
