/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): its MMKV helper.
 */
package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {
    public static MMKV mmkvWithID(String id) {
        return MMKV.mmkvWithID(id);
    }
}
