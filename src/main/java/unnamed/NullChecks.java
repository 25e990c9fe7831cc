package unnamed;

/** Null checks of arguments (Kotlin's parameter checks, in Java). */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Reports an event of the given screen to analytics. */
    public static void recordEvent(android.app.Activity activity, String event) {
        EventTracker.trackEvent(activity.getClass().getSimpleName(), event);
    }

    /** The text encrypted with AES under the key (its MD5 as the AES key), in Base64. */
    public static String encrypt(String text, String key) {
        try {
            javax.crypto.spec.SecretKeySpec aesKey = new javax.crypto.spec.SecretKeySpec(
                    java.security.MessageDigest.getInstance("MD5").digest(key.getBytes()), "AES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, aesKey);
            return android.util.Base64.encodeToString(cipher.doFinal(text.getBytes()), android.util.Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A store key: the prefix followed by the value. */
    public static String buildKey(String prefix, Object value) {
        return prefix + value;
    }

    /** Kotlin's check of a value that a Java call returned ({@code name} names the expression). */
    public static void checkDate(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /** Whether two keys are the same (both may be null). */
    public static boolean equalsKey(String a, String b) {
        return java.util.Objects.equals(a, b);
    }

    /** Keeps the JSON in the key-value store under the key. */
    public static void cacheJson(String key, String json) {
        PrefsStore.putString(key, json);
    }
}
