/*
 * Wraps a one-argument callback: the untyped invoke casts its input to WPageDataBean and passes it
 * to the typed invoke, which throws only on null, then returns Unit.
 */
package com.obraren.ad.view.style

import com.obraren.tools.bean.WPageDataBean

import kotlin.jvm.internal.Lambda

import unnamed.InterstitialAdStyle1

class SetNativeDateLambda(outer: InterstitialAdStyle1, private val adCode: String) : Lambda<Any?>(1), (Any?) -> Any? {
    fun invoke(it: WPageDataBean?) {
        if (it == null) {
            throw NullPointerException()
        }
    }

    override fun invoke(o: Any?): Any? {
        invoke(o as WPageDataBean?)
        return Unit
    }
}
