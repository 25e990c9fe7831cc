/*
 * Stand-in for Walle (com.meituan.android.walle, not on Maven Central): the APK has no signing block to read.
 */
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
