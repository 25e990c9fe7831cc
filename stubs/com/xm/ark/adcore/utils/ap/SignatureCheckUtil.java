/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the signature check helper; its EncodedType names the digest of a fingerprint.
 */
package com.xm.ark.adcore.utils.ap;

public class SignatureCheckUtil {

    public enum EncodedType {
        MD5("MD5"), SHA1("SHA1"), SHA256("SHA256");

        public final String type;

        EncodedType(String type) {
            this.type = type;
        }
    }
}
