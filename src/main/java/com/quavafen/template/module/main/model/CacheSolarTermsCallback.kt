/*
 * Wraps a string callback so that each result is first stored in CacheStore under a key from
 * StringDecoder and then handed to the wrapped success callback.
 */
package com.quavafen.template.module.main.model

import android.os.Build
import unnamed.CacheStore
import unnamed.StringDecoder

class CacheSolarTermsCallback(
    private val success: (String) -> Unit)
    : (String) -> Unit {

    override fun invoke(result: String) {
        CacheStore.putString(
            StringDecoder.decode(""),
            result)
        success.invoke(result)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
