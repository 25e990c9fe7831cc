/*
 * Holds compile-time integer ids for the app's raw resources; private constructor blocks
 * instances.
 */
package com.oppo.news;

public final class R$raw {
    public static final int app_loading = 0x7f0f0002;
    public static final int keep = 0x7f0f0004;
    public static final int zeus_keep_res_live = 0x7f0f0016;

    private R$raw() {
    }
}
