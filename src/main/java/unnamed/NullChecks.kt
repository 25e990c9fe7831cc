package unnamed

import android.app.Activity

/** Page events for analytics (written to the log, see EventTracker). */
object NullChecks {
    @JvmStatic
    fun recordEvent(activity: Activity, event: String) {
        EventTracker.trackEvent(activity.javaClass.simpleName, event)
    }

    /** [text] encrypted with AES under [key] (its MD5 as the AES key), in Base64. */
    @JvmStatic
    fun encrypt(text: String, key: String): String {
        val aesKey = javax.crypto.spec.SecretKeySpec(java.security.MessageDigest.getInstance("MD5").digest(key.toByteArray()), "AES")
        val cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, aesKey)
        return android.util.Base64.encodeToString(cipher.doFinal(text.toByteArray()), android.util.Base64.NO_WRAP)
    }
}
